// Stand-in for the Moloco SDK's entry point: the mediation that it was started through, if any, and
// the test mode, kept in memory.
package com.moloco.sdk.publisher;

public final class Moloco {
    private static volatile MediationInfo mediationInfo;
    private static volatile boolean testMode;

    private Moloco() {
    }

    public static MediationInfo getMediationInfo() {
        return mediationInfo;
    }

    public static void setMediationInfo(MediationInfo info) {
        mediationInfo = info;
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }
}
