// Stand-in for the Meta (Facebook) SDK's activity lifecycle tracker: takes the state of the
// feature that it waits for.
package com.facebook.appevents.internal;

import com.facebook.internal.FeatureManager;

public final class ActivityLifecycleTracker {
    private ActivityLifecycleTracker() {
    }

    public static void d(boolean enabled) {
        FeatureManager.setEnabled("ActivityLifecycleTracker", enabled);
    }
}
