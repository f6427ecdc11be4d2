// Stand-in for the Moloco SDK's builder of its size message (G0_2): a sets the height, b the width.
package com.moloco.sdk;

public final class F0_2 {
    private final G0_2 message = new G0_2();

    public F0_2 a(float height) {
        message.height = height;
        return this;
    }

    public F0_2 b(float width) {
        message.width = width;
        return this;
    }

    public G0_2 build() {
        return message;
    }
}
