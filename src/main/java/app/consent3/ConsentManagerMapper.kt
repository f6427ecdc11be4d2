package app.consent3

import applies.Region

/**
 * Kind 1: a failed or timed-out region detection gives the region known so far.
 */
class ConsentManagerMapper(
    private val manager: ConsentManager2,
    private val kind: Int,
) : io.reactivex.functions.Function<Throwable, Region> {
    override fun apply(error: Throwable): Region = manager.regionDetector.region()
}
