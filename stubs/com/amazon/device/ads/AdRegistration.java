// Stand-in for Amazon Publisher Services' registration settings (com.amazon.device.ads.AdRegistration):
// the user's consent status and the test mode that the Amazon fragment hands it, kept in memory.
package com.amazon.device.ads;

public final class AdRegistration {

    /** Whether the user consented to Amazon's use of their data. */
    public enum ConsentStatus {
        EXPLICIT_YES,
        EXPLICIT_NO,
        CONSENT_NOT_DEFINED
    }

    private static volatile ConsentStatus consentStatus = ConsentStatus.CONSENT_NOT_DEFINED;
    private static volatile boolean testMode;

    private AdRegistration() {
    }

    public static void setConsentStatus(ConsentStatus status) {
        consentStatus = status;
    }

    public static void enableTesting(boolean enabled) {
        testMode = enabled;
    }
}
