package app.ads.bidmachine

/**
 * BidMachine's part in its banner loader, which the loader keeps as its config source.
 */
interface BidMachineBannerDi
