package ccpa

/**
 * The user's CCPA choice: [REJECTED] means "do not sell my personal information" ([isDnso]).
 */
enum class CcpaStatus(val isDnso: Boolean) {
    ACCEPTED(false),
    REJECTED(true)
}
