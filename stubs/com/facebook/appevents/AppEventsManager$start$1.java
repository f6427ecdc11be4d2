// Stand-in for the Meta (Facebook) SDK's app events start (SDK internal): each method takes one
// app events feature's state as the feature manager answers it.
package com.facebook.appevents;

import com.facebook.internal.FeatureManager;

public final class AppEventsManager$start$1 {
    private AppEventsManager$start$1() {
    }

    public static void a(boolean enabled) {
        FeatureManager.setEnabled("AppEvents.a", enabled);
    }

    public static void b(boolean enabled) {
        FeatureManager.setEnabled("AppEvents.b", enabled);
    }

    public static void c(boolean enabled) {
        FeatureManager.setEnabled("AppEvents.c", enabled);
    }

    public static void d(boolean enabled) {
        FeatureManager.setEnabled("AppEvents.d", enabled);
    }

    public static void e(boolean enabled) {
        FeatureManager.setEnabled("AppEvents.e", enabled);
    }

    public static void f(boolean enabled) {
        FeatureManager.setEnabled("AppEvents.f", enabled);
    }

    public static void g(boolean enabled) {
        FeatureManager.setEnabled("AppEvents.g", enabled);
    }

    public static void j(boolean enabled) {
        FeatureManager.setEnabled("AppEvents.j", enabled);
    }
}
