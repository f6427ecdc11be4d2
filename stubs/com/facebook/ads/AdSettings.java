// Stand-in for the Meta Audience Network SDK's settings: the data processing options (limited
// data use) and the test mode, kept in memory.
package com.facebook.ads;

public final class AdSettings {

    private static volatile String[] dataProcessingOptions = new String[0];
    private static volatile int country;
    private static volatile int state;
    private static volatile boolean testMode;

    private AdSettings() {
    }

    public static void setDataProcessingOptions(String[] options) {
        setDataProcessingOptions(options, 0, 0);
    }

    public static void setDataProcessingOptions(String[] options, int country, int state) {
        dataProcessingOptions = options.clone();
        AdSettings.country = country;
        AdSettings.state = state;
    }

    public static String[] getDataProcessingOptions() {
        return dataProcessingOptions.clone();
    }

    public static void setTestMode(boolean testMode) {
        AdSettings.testMode = testMode;
    }

    public static boolean isTestMode() {
        return testMode;
    }
}
