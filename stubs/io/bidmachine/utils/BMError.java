// Stand-in for the BidMachine SDK: an error, its code and message.
package io.bidmachine.utils;

public final class BMError {
    public static final BMError TimeoutError = new BMError(108, "Request timed out");

    public final int code;
    public final String message;

    public BMError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "BMError(" + code + ", " + message + ")";
    }
}
