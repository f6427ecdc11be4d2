/*
 * Ignores the new count and either resets impressionNCounter (mode 0) or increments it (any other
 * mode).
 */
package ads.prefs

internal class ImpressionCounterCallback(
    private val settings: AdSettings2,
    private val mode: Int,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        when (mode) {
            0 -> settings.impressionNCounter = 0
            else -> settings.impressionNCounter++
        }
    }
}
