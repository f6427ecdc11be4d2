// Stand-in for the BidMachine SDK: a log line for a Google Ad Manager load.
package io.bidmachine.ads.networks.gam;

import io.bidmachine.NetworkAdUnit;

public final class GAMLoader {
    public static Object e(NetworkAdUnit adUnit, InternalGAMAd ad) {
        return "Loaded " + adUnit.id + ": " + ad;
    }
}
