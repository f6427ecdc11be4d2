// Stand-in for the RenlaRix SDK's process-wide settings: the video clickthrough behaviour, the
// user's consent and US privacy string, and the test mode that the RenlaRix fragment hands it,
// kept in memory.
package com.renlarix.sdk;

import com.renlarix.sdk.video.ClickthroughBehaviour;

public final class RenlaRixSettings {

    private static volatile ClickthroughBehaviour videoClickthroughBehaviour = ClickthroughBehaviour.WHOLE_VIDEO;
    private static volatile Boolean userConsent;
    private static volatile String usPrivacyString;
    private static volatile boolean testMode;

    private RenlaRixSettings() {
    }

    public static void setVideoClickthroughBehaviour(ClickthroughBehaviour behaviour) {
        videoClickthroughBehaviour = behaviour;
    }

    public static void setUserConsent(Boolean consent) {
        userConsent = consent;
    }

    public static void setUsPrivacyString(String value) {
        usPrivacyString = value;
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }
}
