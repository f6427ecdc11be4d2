// Stand-in for the BidMachine SDK: a log line for a display's error.
package io.bidmachine.displays;

import io.bidmachine.utils.BMError;

public final class d_2 {
    public static Object c(d_2 display, BMError error) {
        return display + " failed: " + error;
    }
}
