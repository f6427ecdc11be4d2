// Stand-in for the BidMachine SDK: the marker of f0_2's public constructor.
package io.bidmachine;

public final class e0_2 {
}
