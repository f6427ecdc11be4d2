package consent.eprivacy

/**
 * The user's e-privacy consent state, stored by name.
 */
enum class ConsentType {
    UNKNOWN,
    ACCEPTED,
    REJECTED,
    PARTIAL,
}
