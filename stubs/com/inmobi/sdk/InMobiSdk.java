// Stand-in for the InMobi SDK's entry point: its test mode, kept in memory.
package com.inmobi.sdk;

public final class InMobiSdk {

    private static volatile boolean testMode;

    private InMobiSdk() {
    }

    public static void setTestMode(boolean testMode) {
        InMobiSdk.testMode = testMode;
    }

    public static boolean isTestMode() {
        return testMode;
    }
}
