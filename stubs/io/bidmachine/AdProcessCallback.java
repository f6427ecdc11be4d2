// Stand-in for the BidMachine SDK: the ad process that a request reports to.
package io.bidmachine;

import io.bidmachine.utils.BMError;

public interface AdProcessCallback {
    void processVisibilityTrackerImpression();

    void processClosed();

    void processLoadFail(BMError error);

    void processShowFail(BMError error);
}
