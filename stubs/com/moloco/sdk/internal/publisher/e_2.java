// Stand-in for the Moloco SDK's native asset cache settings: b is the SDK version info it caches
// for.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2;

public final class e_2 {
    public j0_2 b;
}
