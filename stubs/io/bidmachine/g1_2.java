// Stand-in for the BidMachine SDK: a log line for a time.
package io.bidmachine;

public final class g1_2 {
    public static Object a(long timestamp) {
        return "At " + timestamp;
    }
}
