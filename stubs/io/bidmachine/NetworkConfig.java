// Stand-in for the BidMachine SDK: a mediated network by its name.
package io.bidmachine;

public final class NetworkConfig {
    public final String networkName;

    public NetworkConfig(String networkName) {
        this.networkName = networkName;
    }
}
