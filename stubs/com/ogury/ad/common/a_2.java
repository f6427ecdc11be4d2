// Stand-in for the Ogury ad SDK's common helpers: closes an event handle.
package com.ogury.ad.common;

import kotlin.Unit;
import wf.A_2;

public final class a_2 {
    private a_2() {
    }

    public static Object a(A_2 handle) {
        handle.closed = true;
        return Unit.INSTANCE;
    }
}
