// Stand-in for the Vungle SDK's file utility (SDK internal): opens an object stream on a file's
// stream.
package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public interface n_2 {
    ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException;
}
