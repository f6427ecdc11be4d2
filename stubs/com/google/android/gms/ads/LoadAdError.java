// Stand-in for Google Mobile Ads: why an ad didn't load, its code and message.
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError(code=" + code + ", message=" + message + ")";
    }
}
