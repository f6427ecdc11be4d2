// Stand-in for the Ogury ad SDK's internals: a second renderer that counts its renders.
package com.ogury.ad.internal;

import kotlin.Unit;

public final class s6_2 {
    public int renders;

    public static Object a(s6_2 renderer) {
        renderer.renders++;
        return Unit.INSTANCE;
    }
}
