// Stand-in for the BidMachine SDK: a full-screen ad request's parameters.
package io.bidmachine;

public final class FullScreenAdRequestParameters {
    public final AdsFormat format;

    public FullScreenAdRequestParameters(AdsFormat format) {
        this.format = format;
    }
}
