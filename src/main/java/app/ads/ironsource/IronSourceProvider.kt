package app.ads.ironsource

/**
 * The IronSource network as the ad formats' post-bid sources see it.
 */
interface IronSourceProvider
