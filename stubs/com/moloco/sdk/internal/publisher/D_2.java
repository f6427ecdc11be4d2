// Stand-in for the Moloco SDK's full-screen ad core that its interstitial and rewarded ads wrap:
// what the ad was built with.
package com.moloco.sdk.internal.publisher;

import android.content.Context;

import com.moloco.sdk.internal.services.AppLifecycleTrackerService;
import com.moloco.sdk.internal.services.events.CustomUserEventService;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.a_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest;

public final class D_2 {
    public final Context context;
    public final String adUnitId;
    public final Object renderer;
    public final F_2 listener;
    public final AdFormatType adFormatType;

    public D_2(Context context, AppLifecycleTrackerService lifecycle, CustomUserEventService events, String adUnitId,
            PersistentHttpRequest request, j0_2 sdkVersion, Object renderer, F_2 listener, AdFormatType adFormatType,
            a_2 pixelFilter) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.renderer = renderer;
        this.listener = listener;
        this.adFormatType = adFormatType;
    }
}
