package adsdk

/**
 * An ad network's SDK as the bidding adapters hold it.
 */
interface AdSdk
