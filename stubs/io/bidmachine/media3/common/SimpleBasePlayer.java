// Stand-in for the media player that the BidMachine SDK bundles: the supplier of a position.
package io.bidmachine.media3.common;

public final class SimpleBasePlayer {
    public interface PositionSupplier {
        long get_2();

        /** The constant position that a constant supplier gives. */
        static long b(long positionMs) {
            return positionMs;
        }
    }
}
