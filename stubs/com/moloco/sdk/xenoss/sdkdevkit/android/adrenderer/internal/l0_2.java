// Stand-in for the Moloco SDK's per-activity state; d holds one for each activity that has one.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public final class l0_2 {
    public static final Map<Activity, l0_2> d = new WeakHashMap<>();
}
