// Stand-in for the Inneractive (DT Exchange) SDK's manager: the GDPR consent, its consent string,
// the US privacy string and the test mode, kept in memory.
package com.fyber.inneractive.sdk.external;

public final class InneractiveAdManager {

    private static volatile Boolean gdprConsent;
    private static volatile String gdprConsentString;
    private static volatile String usPrivacyString;
    private static volatile boolean testMode;

    private InneractiveAdManager() {
    }

    public static void setGdprConsent(boolean consent) {
        gdprConsent = consent;
    }

    public static Boolean getGdprConsent() {
        return gdprConsent;
    }

    public static void setGdprConsentString(String consentString) {
        gdprConsentString = consentString;
    }

    public static String getGdprConsentString() {
        return gdprConsentString;
    }

    public static void setUSPrivacyString(String privacyString) {
        usPrivacyString = privacyString;
    }

    public static String getUSPrivacyString() {
        return usPrivacyString;
    }

    public static void setTestMode(boolean testMode) {
        InneractiveAdManager.testMode = testMode;
    }

    public static boolean isTestMode() {
        return testMode;
    }
}
