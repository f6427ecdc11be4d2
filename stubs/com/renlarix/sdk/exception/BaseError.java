// Stand-in for the RenlaRix ad SDK: the error that an ad request ends with.
package com.renlarix.sdk.exception;

public class BaseError extends Exception {
    public BaseError(String message) {
        super(message);
    }
}
