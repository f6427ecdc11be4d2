// Stand-in for the Moloco SDK's native ad loader: what it caches with, and the requirements it
// asks for.
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements.Requirements;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2;

public final class l_2 {
    public final Object cachingConfig;
    public final Requirements requirements;

    public l_2(Object cachingConfig, j0_2 sdkVersion, Requirements requirements) {
        this.cachingConfig = cachingConfig;
        this.requirements = requirements;
    }
}
