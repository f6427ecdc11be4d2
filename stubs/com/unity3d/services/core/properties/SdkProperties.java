// Stand-in for Unity Ads' SDK properties (com.unity3d.services.core.properties.SdkProperties): the
// test mode that the Unity fragment hands it, kept in memory.
package com.unity3d.services.core.properties;

public final class SdkProperties {

    private static volatile boolean testMode;

    private SdkProperties() {
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }
}
