// Stand-in for the Amazon Publisher Services SDK's bid response (com.amazon.device.ads.DTBAdResponse):
// the ad slots that were bid on.
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.List;

public class DTBAdResponse {
    private final List<DTBAdSize> dtbAds;

    public DTBAdResponse(List<DTBAdSize> dtbAds) {
        this.dtbAds = new ArrayList<>(dtbAds);
    }

    public List<DTBAdSize> getDtbAds() {
        return dtbAds;
    }
}
