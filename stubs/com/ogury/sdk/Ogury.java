// Stand-in for the Ogury SDK's entry point (com.ogury.sdk.Ogury): the consent (whether the user
// granted Ogury, and the IAB TCF string) and the test mode that the Ogury fragment hands it, kept
// in memory.
package com.ogury.sdk;

import android.content.Context;

public final class Ogury {

    private static volatile Boolean consentGranted;
    private static volatile String tcfString;
    private static volatile boolean testMode;

    private Ogury() {
    }

    public static void setConsent(Context context, boolean granted, String tcf) {
        consentGranted = granted;
        tcfString = tcf;
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }
}
