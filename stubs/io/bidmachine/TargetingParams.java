// Stand-in for the BidMachine SDK: the targeting of a request.
package io.bidmachine;

public final class TargetingParams {
}
