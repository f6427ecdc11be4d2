// Stand-in for the BidMachine SDK: the marker of b1's public constructor.
package io.bidmachine;

public final class a1_2 {
}
