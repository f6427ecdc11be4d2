// Stand-in for the media player that the BidMachine SDK bundles: DeviceInfo.
package io.bidmachine.media3.common;

public final class DeviceInfo {
    public final int maxVolume;

    public DeviceInfo(int maxVolume) {
        this.maxVolume = maxVolume;
    }
}
