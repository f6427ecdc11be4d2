// Stand-in for the Moloco SDK's size message (width and height) and its builder (F0_2).
package com.moloco.sdk;

public final class G0_2 {
    public float width;
    public float height;

    public static F0_2 d() {
        return new F0_2();
    }
}
