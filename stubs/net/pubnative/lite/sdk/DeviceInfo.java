// Stand-in for the HyBid SDK: the device info, and its listener.
package net.pubnative.lite.sdk;

public final class DeviceInfo {
    public interface Listener {
        void onInfoLoaded();
    }
}
