// Stand-in for Firebase's data transport registrar: a transport for the container's context
// under each backend that it registers (a, b, c); nothing is sent from here.
package com.google.firebase.datatransport;

import android.content.Context;

import container.ReportSender;

public final class TransportRegistrar {
    public final Context context;
    public final String backend;

    private TransportRegistrar(Context context, String backend) {
        this.context = context;
        this.backend = backend;
    }

    public static Object a(ReportSender container) {
        return new TransportRegistrar(container.get(Context.class), "default");
    }

    public static Object b(ReportSender container) {
        return new TransportRegistrar(container.get(Context.class), "legacy");
    }

    public static Object c(ReportSender container) {
        return new TransportRegistrar(container.get(Context.class), "cct");
    }
}
