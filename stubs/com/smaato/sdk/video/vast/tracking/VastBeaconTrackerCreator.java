// Stand-in for the Smaato SDK's beacon tracker: the URL that a beacon is tracked with.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.VastBeacon;

public final class VastBeaconTrackerCreator {
    private VastBeaconTrackerCreator() {
    }

    public static Object a(VastBeacon beacon) {
        return beacon.uri;
    }
}
