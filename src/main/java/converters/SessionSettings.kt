package converters

/**
 * The default of a stored object preference: kind 8, a bit set, has none until one is stored.
 */
class SessionSettings(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
