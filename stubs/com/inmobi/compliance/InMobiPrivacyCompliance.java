// Stand-in for the InMobi SDK's privacy compliance: the do-not-sell flag, kept in memory.
package com.inmobi.compliance;

public final class InMobiPrivacyCompliance {

    private static volatile boolean doNotSell;

    private InMobiPrivacyCompliance() {
    }

    public static void setDoNotSell(boolean doNotSell) {
        InMobiPrivacyCompliance.doNotSell = doNotSell;
    }

    public static boolean isDoNotSell() {
        return doNotSell;
    }
}
