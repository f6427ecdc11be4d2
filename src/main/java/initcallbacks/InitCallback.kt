package initcallbacks

import app.adapters.AdapterBase
import com.facebook.FacebookSdk

/**
 * Told when an analytics SDK has started. Kind 8: the Facebook SDK; its adapter's queue gets its
 * one item and completes.
 */
class InitCallback(private val target: Any, private val kind: Int) : FacebookSdk.InitializeCallback {

    override fun onInitialized() {
        val adapter = target as AdapterBase
        adapter.queue.onNext(Unit)
        adapter.queue.onComplete()
    }
}
