// Stand-in for the RenlaRix ad SDK: an ad error, its code and message.
package com.renlarix.sdk;

public final class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}
