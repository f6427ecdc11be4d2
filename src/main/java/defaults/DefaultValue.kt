package defaults

/**
 * The shared value that the context form of ads2.AdsManager keeps when it holds no rects.
 */
class DefaultValue private constructor() {
    companion object {
        @JvmField
        val instance = DefaultValue()
    }
}
