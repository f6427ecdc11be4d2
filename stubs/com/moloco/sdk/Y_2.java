// Stand-in for the Moloco SDK's init response: whether it runs in test mode (a) and the ad units
// that the app has (c).
package com.moloco.sdk;

import java.util.List;

public final class Y_2 {
    private final boolean testMode;
    private final List<I_2> adUnits;

    public Y_2(boolean testMode, List<I_2> adUnits) {
        this.testMode = testMode;
        this.adUnits = adUnits;
    }

    public boolean a() {
        return testMode;
    }

    public List<I_2> c() {
        return adUnits;
    }
}
