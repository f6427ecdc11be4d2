// Stand-in for the Mintegral (MBridge) SDK: the SDK instance and its do-not-track flag, kept in
// memory.
package com.mbridge.msdk.out;

public final class MBridgeSDKFactory {

    private static final MBridgeSDK SDK = new MBridgeSDK();

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }

    public static final class MBridgeSDK {
        private volatile boolean doNotTrack;

        public void setDoNotTrackStatus(boolean doNotTrack) {
            this.doNotTrack = doNotTrack;
        }
    }
}
