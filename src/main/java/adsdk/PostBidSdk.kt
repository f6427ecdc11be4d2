package adsdk

/**
 * An SDK that bids in the post-bid auction.
 */
interface PostBidSdk : AdSdk
