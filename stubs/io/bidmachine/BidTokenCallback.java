// Stand-in for the BidMachine SDK: the callback that a bid token reaches.
package io.bidmachine;

public interface BidTokenCallback {
    void onCollected(String token);
}
