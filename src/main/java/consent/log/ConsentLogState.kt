package consent.log

/**
 * The decision that a consent log entry records.
 */
enum class ConsentLogState {
    ACCEPTED
}
