// Stand-in for the Moloco SDK's native request requirements by native type: b video, c image,
// d logo, each made on first use.
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements.Requirements;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class v_2 {
    public static final Lazy<Requirements> b = LazyKt.lazy(() -> requirements(3, true));
    public static final Lazy<Requirements> c = LazyKt.lazy(() -> requirements(3, false));
    public static final Lazy<Requirements> d = LazyKt.lazy(() -> requirements(1, false));

    private v_2() {
    }

    /** A title and one image of imageType (1 icon, 3 main); a video ad also tracks impressions. */
    private static Requirements requirements(int imageType, boolean video) {
        Map<Integer, Requirements.Asset> assets = new HashMap<>();
        assets.put(4, new Requirements.Asset.Title(4, true, 70));
        assets.put(1, new Requirements.Asset.Image(1, true, imageType));
        return new Requirements(assets, video
                ? Collections.singleton(new Requirements.EventTracker(1, Collections.singleton(1)))
                : Collections.emptySet());
    }
}
