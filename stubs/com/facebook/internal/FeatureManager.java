// Stand-in for the Meta (Facebook) SDK's feature manager: keeps whether each feature was turned
// on, by name; a Callback is told a feature's state once it is known.
package com.facebook.internal;

import java.util.concurrent.ConcurrentHashMap;

public final class FeatureManager {
    private static final ConcurrentHashMap<String, Boolean> FEATURES = new ConcurrentHashMap<>();

    private FeatureManager() {
    }

    public static void setEnabled(String feature, boolean enabled) {
        FEATURES.put(feature, enabled);
    }

    public static boolean isEnabled(String feature) {
        return Boolean.TRUE.equals(FEATURES.get(feature));
    }

    public interface Callback {
        void onCompleted(boolean enabled);
    }
}
