// Stand-in for the Moloco SDK's rewarded renderer: d is the one that its rewarded ads use.
package com.moloco.sdk.internal.publisher;

public final class N_2 {
    public static final N_2 d = new N_2();
}
