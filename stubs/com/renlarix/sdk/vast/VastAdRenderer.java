// Stand-in for the RenlaRix ad SDK: the VAST renderer; it counts the renders asked of it and shows nothing.
package com.renlarix.sdk.vast;

import kotlin.Unit;

public final class VastAdRenderer {
    public int renders;

    public static Object a(VastAdRenderer renderer) {
        renderer.renders++;
        return Unit.INSTANCE;
    }
}
