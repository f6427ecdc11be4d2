package rewardedevents

/**
 * Where a rewarded ad reports each stage of its show, and the completion fix's events.
 */
interface RewardedEvents {
    fun logShown(placement: String)
    fun logPlaying(placement: String)
    fun logExpired()
    fun logFailed(placement: String)
    fun logClicked(placement: String)
    fun logCompleted(placement: String)
    fun logClosed(placement: String)
    fun logFixEvent(name: String)
}
