package app.ads.postbid

/**
 * A post-bid network's loader, as the auction's listeners are handed it.
 */
interface AdAdapter
