// Stand-in for Firebase Installations' registrar: the installations component for the
// container's context.
package com.google.firebase.installations;

import android.content.Context;

import container.ReportSender;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    public static Object a(ReportSender container) {
        return FirebaseInstallations.getInstance(container.get(Context.class));
    }
}
