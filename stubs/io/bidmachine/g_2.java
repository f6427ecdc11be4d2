// Stand-in for the BidMachine SDK (SDK internal): the log line of an ad request that is being
// destroyed.
package io.bidmachine;

public final class g_2 {
    private g_2() {
    }

    public static Object a() {
        return "Request destroyed";
    }
}
