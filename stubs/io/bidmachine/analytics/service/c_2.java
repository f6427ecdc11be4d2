// Stand-in for the BidMachine SDK: the analytics services made from their suppliers with the application context.
package io.bidmachine.analytics.service;

import android.content.Context;
import io.bidmachine.analytics.utils.Supplier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class c_2 {
    public static final List<Object> services = new CopyOnWriteArrayList<>();

    public static void b(Supplier supplier, Context context) {
        services.add(supplier.get());
    }
}
