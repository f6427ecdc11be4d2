// Stand-in for the Vungle SDK's file utility (SDK internal): the default object stream.
package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public final class o_2 {
    private o_2() {
    }

    public static ObjectInputStream a(InputStream inputStream) throws IOException {
        return new ObjectInputStream(inputStream);
    }
}
