// Stand-in for the Ogury ad SDK's internals: a renderer that counts its renders and the creatives shown through it.
package com.ogury.ad.internal;

import kotlin.Unit;

public final class j2_2 {
    public int renders;

    public static Object a(j2_2 renderer) {
        renderer.renders++;
        return Unit.INSTANCE;
    }

    public static Object a(z7_2 creative) {
        creative.shows++;
        return Unit.INSTANCE;
    }
}
