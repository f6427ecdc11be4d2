// Stand-in for a merged static holder of the Moloco SDK (r: the web view companion, a box). Shared: other slices add their members
// beside these.
package com.moloco.sdk.internal.publisher;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.moloco.sdk.internal.services.AppLifecycleTrackerService;
import com.moloco.sdk.internal.services.events.CustomUserEventService;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.a_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2;

import kotlinx.coroutines.CoroutineScope;

public final class t_2 {
    private t_2() {
    }

    /** Builds a banner for the ad unit. */
    public static p_2 i(Context context, AppLifecycleTrackerService lifecycle, CustomUserEventService events,
            String adUnitId, boolean testMode, j0_2 sdkVersion, a_2 pixelFilter) {
        return new p_2(context, adUnitId, testMode);
    }

    /** The view model's own scope (AndroidX's viewModelScope), cancelled when it is cleared. */
    public static CoroutineScope V(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** A copy of the list (empty for null), as the messaging input state keeps its attachments. */
    public static java.util.List K(java.util.List list) {
        return list == null ? new java.util.ArrayList() : new java.util.ArrayList(list);
    }

    /** The initial capacity of a hash map for that many entries (Kotlin's mapCapacity). */
    public static int d0(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    /** The application context that the SDK works in (the argument is unused). */
    public static Context g(Object unused) {
        return registry.ModuleRegistry.INSTANCE.getContext();
    }

    // app/screenshot/ScreenshotCoroutine: a new URL parameters builder.
    public static Ge.z_2 c() {
        return new Ge.z_2();
    }

    // app/screenshot/ScreenshotCoroutine: [target] takes every part of [source].
    public static void s0(Ge.B target, Ge.B source) {
        target.a = source.a;
        target.b = source.b;
        target.c = source.c;
        target.d = source.d;
        target.e = source.e;
        target.f = source.f;
        target.g = source.g;
        target.h = source.h;
        target.i = source.i;
        target.j = source.j;
    }

    /** The web view companion (its web view is registered by id in m0_2) in its place: a box. */
    public static void r(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.p_2 state,
            androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        v.o_2.a(modifier, composer, 0);
    }
}
