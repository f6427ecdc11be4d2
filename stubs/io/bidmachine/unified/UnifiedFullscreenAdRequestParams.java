// Stand-in for the BidMachine SDK: a full-screen request's parameters as the networks see them.
package io.bidmachine.unified;

public interface UnifiedFullscreenAdRequestParams {
}
