package android.support.v4.media

/**
 * The consent component's parts, by slot: b the LAT signal, c and d the region signals, f to i
 * the easy, GDPR, CCPA and AGAP signals, j the module set; [events] the consent modules' changes.
 */
class d_2 {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null
    @JvmField var i: Any? = null
    @JvmField var j: Any? = null
    lateinit var events: store.ConsentStore
}
