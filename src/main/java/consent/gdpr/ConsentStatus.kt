package consent.gdpr

/**
 * The user's GDPR consent state, stored by name.
 */
enum class ConsentStatus {
    UNKNOWN,
    ACCEPTED,
    REJECTED,
    PARTIAL,
}
