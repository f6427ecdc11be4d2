// Stand-in for the InMobi SDK's view capture (an ad network's internals, which can't be had here):
// it keeps the result of the last PixelCopy that it was handed.
package com.inmobi.media;

import kotlin.jvm.internal.Ref;

public final class m9_2 {
    public int copyResult = -1;

    public static void a(Ref.ObjectRef<?> resultRef, m9_2 target, int copyResult) {
        target.copyResult = copyResult;
    }
}
