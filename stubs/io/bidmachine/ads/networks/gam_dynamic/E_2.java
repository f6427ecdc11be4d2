// Stand-in for the BidMachine SDK: a log line for a dynamic Google Ad Manager ad.
package io.bidmachine.ads.networks.gam_dynamic;

public final class E_2 {
    public static Object d(E_2 ad, String message) {
        return ad + ": " + message;
    }
}
