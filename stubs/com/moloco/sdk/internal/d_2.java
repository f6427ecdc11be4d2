// Stand-in for the Moloco SDK's ad factory: one creator per format, each null for an ad unit that
// the factory does not serve.
package com.moloco.sdk.internal;

import android.content.Context;

import com.moloco.sdk.internal.publisher.I_2;
import com.moloco.sdk.internal.publisher.M_2;
import com.moloco.sdk.internal.publisher.p_2;
import com.moloco.sdk.internal.services.AppLifecycleTrackerService;
import com.moloco.sdk.internal.services.AudioService;
import com.moloco.sdk.publisher.NativeAdForMediation;
import com.moloco.sdk.publisher.NativeBanner;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.a_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest;

import ads.render.MolocoAdHelper;

public interface d_2 {
    /** Interstitial. */
    I_2 b(Context context, AppLifecycleTrackerService lifecycle, String adUnitId, MolocoAdHelper services, j0_2 sdkVersion,
            PersistentHttpRequest request, a_2 pixelFilter);

    /** Rewarded. */
    M_2 c(Context context, AppLifecycleTrackerService lifecycle, String adUnitId, MolocoAdHelper services, j0_2 sdkVersion,
            PersistentHttpRequest request, a_2 pixelFilter);

    /** Banner. */
    p_2 d(Context context, AppLifecycleTrackerService lifecycle, String adUnitId, MolocoAdHelper services, j0_2 sdkVersion,
            a_2 pixelFilter);

    /** Tablet banner. */
    p_2 e(Context context, AppLifecycleTrackerService lifecycle, String adUnitId, MolocoAdHelper services, j0_2 sdkVersion,
            a_2 pixelFilter);

    /** Medium rectangle banner. */
    p_2 f(Context context, AppLifecycleTrackerService lifecycle, String adUnitId, MolocoAdHelper services, j0_2 sdkVersion,
            a_2 pixelFilter);

    /** Native banner. */
    NativeBanner g(Context context, AppLifecycleTrackerService lifecycle, String adUnitId, MolocoAdHelper services, j0_2 sdkVersion,
            PersistentHttpRequest request);

    /** Native ad for mediation. */
    NativeAdForMediation h(Context context, AppLifecycleTrackerService lifecycle, AudioService audio, String adUnitId, MolocoAdHelper services,
            j0_2 sdkVersion, PersistentHttpRequest request);
}
