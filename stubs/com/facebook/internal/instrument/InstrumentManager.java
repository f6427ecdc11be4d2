// Stand-in for the Meta (Facebook) SDK's instrument manager: takes the state of each of its three
// reporting features.
package com.facebook.internal.instrument;

import com.facebook.internal.FeatureManager;

public final class InstrumentManager {
    private InstrumentManager() {
    }

    public static void a(boolean enabled) {
        FeatureManager.setEnabled("Instrument.a", enabled);
    }

    public static void b(boolean enabled) {
        FeatureManager.setEnabled("Instrument.b", enabled);
    }

    public static void c(boolean enabled) {
        FeatureManager.setEnabled("Instrument.c", enabled);
    }
}
