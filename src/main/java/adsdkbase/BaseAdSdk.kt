package adsdkbase

/**
 * An SDK that tells whether it has started.
 */
interface BaseAdSdk {
    fun isInitialized(): Boolean
}
