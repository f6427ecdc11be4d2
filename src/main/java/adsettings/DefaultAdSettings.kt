package adsettings

/**
 * The ads settings used while none are stored.
 */
data class DefaultAdSettings(
    val enabled: Boolean,
    val count: Int,
    val interval: Long,
    val limit: Int,
    val allowed: Boolean
) : AdSettings
