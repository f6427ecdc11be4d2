// Stand-in for the Pangle (TikTok) SDK's config: the GDPR consent and do-not-sell values, kept in
// memory.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGConfig {

    private static volatile int gdprConsent = -1;
    private static volatile int doNotSell = -1;

    private PAGConfig() {
    }

    public static void setGDPRConsent(int consent) {
        gdprConsent = consent;
    }

    public static int getGDPRConsent() {
        return gdprConsent;
    }

    public static void setDoNotSell(int doNotSell) {
        PAGConfig.doNotSell = doNotSell;
    }

    public static int getDoNotSell() {
        return doNotSell;
    }
}
