package messagingui

import ads2.AdsManager
import android.view.View
import messagingstate.ConnectionState
import java.util.concurrent.atomic.AtomicReference

/**
 * The connection banner's retry button (the messaging form of ads2.AdsManager): asks to connect
 * again.
 */
class RetryClickListener(val banner: AdsManager, val kind: Int) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        (banner.disposables as AtomicReference<ConnectionState>).set(ConnectionState.CONNECTING)
    }
}
