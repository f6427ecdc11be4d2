// Stand-in for the Smaato SDK's verification mapper: puts a verification's script under its
// vendor and gives back the map.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.video.vast.model.Verification;

import java.util.HashMap;

public final class VerificationResourceMapper {
    private VerificationResourceMapper() {
    }

    @SuppressWarnings("unchecked")
    public static Object b(Verification verification, HashMap map) {
        map.put(verification.vendor, verification.javaScriptResource);
        return map;
    }
}
