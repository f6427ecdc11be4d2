/*
 * Collects a bid token for the stored context and ad format and hands it to the callback, on
 * whichever thread runs this task.
 */
package io.bidmachine;

import android.content.Context;

public final class d0_2 implements Runnable {

    final BidTokenCallback val$callback;
    final AdsFormat val$adsFormat;
    final Context val$applicationContext;

    public d0_2(
            BidTokenCallback callback,
            Context applicationContext,
            AdsFormat adsFormat) {
        this.val$callback = callback;
        this.val$applicationContext = applicationContext;
        this.val$adsFormat = adsFormat;
    }

    @Override
    public void run() {
        // onCollected runs only after getBidToken returns and receives its result unchanged. If
        // getBidToken throws, the callback is never called.
        final String token = BidMachine.getBidToken(val$applicationContext, val$adsFormat);
        val$callback.onCollected(token);
    }

}
