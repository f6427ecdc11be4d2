/*
 * Reads the protector's config at each call: index 0 yields widthPercent, and any other index
 * yields alignment.
 */
package banner.overlay

internal class ConfigValueProvider(private val owner : OverlayProtector, private val index : Int) : () -> Any {
    override fun invoke(): Any =
        when (index) {
            0 -> owner.config.widthPercent
            else -> owner.config.alignment
        }
}
