// Stand-in for the BidMachine SDK: the analytics service, started with the application context (nothing is sent).
package io.bidmachine.analytics.service;

import android.content.Context;

public final class a_2 {
    public Context context;

    public static void a(a_2 service, Context context) {
        service.context = context.getApplicationContext();
    }
}
