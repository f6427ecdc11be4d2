/*
 * Handles a failed native ad load by resuming the waiting coroutine with an error outcome built by
 * the loader.
 */
package app.nativebanner

import listener.AdListenerProxy
import app.ads.postbid.AdOutcome as AdResult
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class AdLoadFailureListener(
    private val loader: NativeBannerLoader,
    private val loadPending: AtomicBoolean,
    private val listenerProxy: AdListenerProxy,
    private val adUnitId: String,
    private val continuation: CancellableContinuation<AdResult>
) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        with(loader) {
            // While the load is still pending, this listener detaches itself from the shared
            // proxy. After a success the flag is false and the proxy already belongs to the banner
            // view.
            if (loadPending.get()) {
                listenerProxy.delegate = null
            }
            val message = error.toString()
            val result = loadError(adUnitId, message)
            // Resumes only while the coroutine is active, which avoids a second resume after
            // cancellation.
            if (continuation.isActive) continuation.resume(result)
        }
    }

}
