package compat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * Registers broadcast receivers with the export flags (Context.RECEIVER_EXPORTED or
 * RECEIVER_NOT_EXPORTED) that Android 13 and later take, and without them before.
 */
object ReceiverCompat {

    /**
     * The current sticky intent that matches [filter], if any; with a [receiver], it is also
     * registered.
     */
    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter, flags: Int): Intent? =
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, flags)
        } else {
            context.registerReceiver(receiver, filter)
        }
}
