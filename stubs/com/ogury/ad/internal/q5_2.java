// Stand-in for the Ogury ad SDK's internals: expires an ad's loaded state.
package com.ogury.ad.internal;

import kotlin.Unit;

public final class q5_2 {
    private q5_2() {
    }

    public static Object a(c_2 state) {
        state.expired = true;
        return Unit.INSTANCE;
    }
}
