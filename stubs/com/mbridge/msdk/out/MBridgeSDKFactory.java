// Stand-in for the Mintegral (MBridge) SDK: the SDK instance, its do-not-track flag and its test
// mode, kept in memory.
package com.mbridge.msdk.out;

public final class MBridgeSDKFactory {

    private static final MBridgeSDK SDK = new MBridgeSDK();

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }

    public static final class MBridgeSDK {
        private volatile boolean doNotTrack;
        private volatile boolean testMode;

        public void setDoNotTrackStatus(boolean doNotTrack) {
            this.doNotTrack = doNotTrack;
        }

        public void setTestMode(boolean testMode) {
            this.testMode = testMode;
        }
    }
}
