// Stand-in for the Moloco SDK's banner: what it was built with.
package com.moloco.sdk.internal.publisher;

import android.content.Context;

public final class p_2 {
    public final Context context;
    public final String adUnitId;
    public final boolean testMode;

    public p_2(Context context, String adUnitId, boolean testMode) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.testMode = testMode;
    }
}
