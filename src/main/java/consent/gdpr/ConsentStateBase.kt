package consent.gdpr

/**
 * The GDPR consent state, as the event parameters read it.
 */
interface ConsentStateBase {
    fun state(): ConsentStatus

    fun currentState(): ConsentStatus = state()
}
