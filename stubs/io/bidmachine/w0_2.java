// Stand-in for the BidMachine SDK: a log line for an error.
package io.bidmachine;

import io.bidmachine.utils.BMError;

public final class w0_2 {
    public static Object b(BMError error) {
        return "Error: " + error;
    }
}
