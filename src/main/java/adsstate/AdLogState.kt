package adsstate

/**
 * What an ad format's controller logs its load and show states with: the format's log and its
 * post-bid manager.
 */
class AdLogState(val log: Any, val postBidManager: Any)
