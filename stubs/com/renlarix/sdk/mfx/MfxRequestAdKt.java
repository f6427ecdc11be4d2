// Stand-in for the RenlaRix ad SDK: the bid request for an ad unit, as a map of its fields (nothing is sent).
package com.renlarix.sdk.mfx;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MfxRequestAdKt {
    private MfxRequestAdKt() {
    }

    public static Map<String, Object> createMfxBidRequest(String adUnitId, Integer width, Integer height, Boolean rewarded) {
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("adUnitId", adUnitId);
        request.put("width", width);
        request.put("height", height);
        request.put("rewarded", rewarded);
        return request;
    }
}
