// Stand-in for the Moloco SDK's native ad for mediation: what it was built with.
package com.moloco.sdk.internal.publisher.nativead;

import android.content.Context;

import com.moloco.sdk.internal.services.AppLifecycleTrackerService;
import com.moloco.sdk.internal.services.events.CustomUserEventService;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest;

import common.ServiceBundle;

public final class o_2 {
    public final Context context;
    public final String adUnitId;
    public final boolean testMode;
    public final l_2 loader;

    public o_2(Context context, AppLifecycleTrackerService lifecycle, CustomUserEventService events, String adUnitId,
            boolean testMode, l_2 loader, ServiceBundle services, j0_2 sdkVersion, PersistentHttpRequest request) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.testMode = testMode;
        this.loader = loader;
    }
}
