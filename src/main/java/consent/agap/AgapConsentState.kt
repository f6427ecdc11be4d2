package consent.agap

/**
 * The user's AGAP consent state, stored by name.
 */
enum class AgapConsentState {
    UNKNOWN,
    ACCEPTED,
    PARTIAL,
    REJECTED,
}
