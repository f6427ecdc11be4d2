package flags

/**
 * The flag of [SessionSource], as the cross promo's settings give it.
 */
class SessionDelegate(override val enabled: Boolean) : SessionSource
