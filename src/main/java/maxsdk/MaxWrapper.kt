package maxsdk

/**
 * The MAX SDK as its ad managers are given it; it is also the SDK's network wrapper
 * (network.BaseNetworkWrapper) and [MaxWrapperImpl].
 */
interface MaxWrapper
