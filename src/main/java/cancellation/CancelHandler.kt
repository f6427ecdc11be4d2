package cancellation

import ads.unity.banner.ListenerProxy
import com.inmobi.ads.InMobiBanner
import com.unity3d.services.banners.BannerView
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs when a banner load's coroutine is cancelled: while the load still owns its banner
 * ([notFinished]), the banner is destroyed, and Unity's listener proxy let go first (kind 5:
 * Unity, 15: InMobi). [loader] is the load's loader.
 */
class CancelHandler private constructor(
    val loader: Any,
    private val notFinished: AtomicBoolean,
    private val banner: Any,
    private val listenerProxy: ListenerProxy?,
    val kind: Int
) : (Throwable?) -> Unit {

    internal constructor(loader: Any, notFinished: AtomicBoolean, banner: BannerView, listenerProxy: ListenerProxy, kind: Int) :
        this(loader, notFinished, banner as Any, listenerProxy, kind)

    constructor(loader: Any, notFinished: AtomicBoolean, banner: InMobiBanner, kind: Int) :
        this(loader, notFinished, banner as Any, null, kind)

    override fun invoke(cause: Throwable?) {
        if (!notFinished.get()) return
        when (banner) {
            is BannerView -> {
                listenerProxy?.listener = null
                banner.destroy()
            }
            is InMobiBanner -> banner.destroy()
        }
    }
}
