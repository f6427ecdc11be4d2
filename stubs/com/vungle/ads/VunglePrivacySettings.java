// Stand-in for Vungle's privacy settings (com.vungle.ads.VunglePrivacySettings): the GDPR opt-in
// that the Vungle fragment hands it, kept in memory.
package com.vungle.ads;

public final class VunglePrivacySettings {

    private static volatile Boolean gdprOptIn;
    private static volatile String consentMessageVersion;

    private VunglePrivacySettings() {
    }

    public static void setGDPRStatus(boolean optIn, String messageVersion) {
        gdprOptIn = optIn;
        consentMessageVersion = messageVersion;
    }
}
