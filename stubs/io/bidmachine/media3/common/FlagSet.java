// Stand-in for the media player that the BidMachine SDK bundles: a set of event flags.
package io.bidmachine.media3.common;

import java.util.BitSet;

public final class FlagSet {
    private final BitSet flags = new BitSet();

    public FlagSet(int... values) {
        for (int value : values) {
            flags.set(value);
        }
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }
}
