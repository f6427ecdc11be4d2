package consent.ccpa

/**
 * The user's CCPA consent state, stored by name.
 */
enum class CcpaConsentState {
    UNKNOWN,
    ACCEPTED,
    REJECTED,
}
