// Stand-in for the BidMachine SDK: a Google Ad Manager ad.
package io.bidmachine.ads.networks.gam;

public final class InternalGAMAd {
}
