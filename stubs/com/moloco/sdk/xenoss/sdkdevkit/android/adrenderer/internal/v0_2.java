// Stand-in for a merged static holder of the Moloco SDK's Kotlin helpers; each member hands on to
// the Kotlin standard library. Shared: other slices add their members beside these.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class v0_2 {
    private v0_2() {
    }

    /** Kotlin's lazy: the initializer runs once, on the first read. */
    public static <T> Lazy<T> x(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
