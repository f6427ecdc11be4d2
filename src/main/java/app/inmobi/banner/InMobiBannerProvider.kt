package app.inmobi.banner

/**
 * InMobi's part in its banner loader, which the loader keeps as its config source.
 */
interface InMobiBannerProvider
