// Stand-in for the Moloco SDK's internal error, reported to an ad's listener.
package com.moloco.sdk.internal;

public final class B {
    public final int code;
    public final String description;

    public B(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
