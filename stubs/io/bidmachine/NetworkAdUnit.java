// Stand-in for the BidMachine SDK: a mediated network's ad unit.
package io.bidmachine;

public final class NetworkAdUnit {
    public final String id;

    public NetworkAdUnit(String id) {
        this.id = id;
    }
}
