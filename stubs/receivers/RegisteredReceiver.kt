// Stand-in for an SDK's broadcast receiver that is registered on a context and unregistered when
// its owner goes away.
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class RegisteredReceiver(private val onIntent: (Intent) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        onIntent(intent)
    }
}
