// Stand-in for the Moloco SDK's interstitial renderer: d is the one that its interstitials use.
package com.moloco.sdk.internal.publisher;

public final class J_2 {
    public static final J_2 d = new J_2();
}
