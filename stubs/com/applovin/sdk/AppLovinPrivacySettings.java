// Stand-in for AppLovin's privacy settings (com.applovin.sdk.AppLovinPrivacySettings): the user's
// consent that the AppLovin fragment hands it, kept in memory.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {

    private static volatile Boolean hasUserConsent;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
    }
}
