package broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

/**
 * The broadcasts that match [filter], while subscribed: the receiver is registered on subscription
 * and unregistered on disposal.
 */
class BroadcastObservable(private val context: Context, private val filter: IntentFilter) : Observable<Intent>() {

    override fun subscribeActual(observer: Observer<in Intent>) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                observer.onNext(intent)
            }
        }
        observer.onSubscribe(Disposables.fromAction { context.unregisterReceiver(receiver) })
        context.registerReceiver(receiver, filter)
    }
}
