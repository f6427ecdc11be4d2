// Stand-in for Firebase Sessions' registrar: each factory (a to f) makes one of its session
// components for the container's context; nothing is sent.
package com.google.firebase.sessions;

import android.content.Context;

import container.ReportSender;

public final class FirebaseSessionsRegistrar {
    public final Context context;
    public final String component;

    private FirebaseSessionsRegistrar(Context context, String component) {
        this.context = context;
        this.component = component;
    }

    /**
     * Unlike the real registrar, each factory returns only this holder of context and name, not a
     * working session component.
     */
    private static Object make(ReportSender container, String component) {
        return new FirebaseSessionsRegistrar(container.get(Context.class), component);
    }

    public static Object a(ReportSender container) {
        return make(container, "sessions");
    }

    public static Object b(ReportSender container) {
        return make(container, "settings");
    }

    public static Object c(ReportSender container) {
        return make(container, "datastore");
    }

    public static Object d(ReportSender container) {
        return make(container, "generator");
    }

    public static Object e(ReportSender container) {
        return make(container, "lifecycle");
    }

    public static Object f(ReportSender container) {
        return make(container, "firelog");
    }
}
