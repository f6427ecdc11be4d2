package admob

/**
 * The AdMob SDK as its post-bidders are given it; it is also the SDK's network wrapper
 * (network.BaseNetworkWrapper), which tells whether it has started.
 */
interface AdMobWrapper
