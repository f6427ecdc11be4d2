// Stand-in for the Ogury ad SDK's internals: a creative that a renderer is handed; it counts how often it was shown.
package com.ogury.ad.internal;

public final class z7_2 {
    public int shows;
}
