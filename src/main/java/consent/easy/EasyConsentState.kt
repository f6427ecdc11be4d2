package consent.easy

/**
 * The user's easy consent state, stored by name.
 */
enum class EasyConsentState {
    UNKNOWN,
    ACCEPTED,
}
