// Stand-in for the BidMachine SDK: an ad, and a log line that describes it.
package io.bidmachine;

public class BidMachineAd {
    public static Object a(BidMachineAd ad, String message) {
        return ad.getClass().getSimpleName() + ": " + message;
    }
}
