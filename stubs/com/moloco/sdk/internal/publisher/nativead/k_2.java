// Stand-in for the Moloco SDK's native banner: what it was built with.
package com.moloco.sdk.internal.publisher.nativead;

import android.content.Context;

import com.moloco.sdk.internal.services.AppLifecycleTrackerService;
import com.moloco.sdk.internal.services.AudioService;
import com.moloco.sdk.internal.services.events.CustomUserEventService;
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements.Requirements;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest;

import common.ServiceBundle;

public final class k_2 {
    public final Context context;
    public final String adUnitId;
    public final Requirements requirements;

    public k_2(Context context, AppLifecycleTrackerService lifecycle, CustomUserEventService events, AudioService audio,
            String adUnitId, ServiceBundle services, j0_2 sdkVersion, PersistentHttpRequest request,
            Requirements requirements) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.requirements = requirements;
    }
}
