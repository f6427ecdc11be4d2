// Stand-in for the media player that the BidMachine SDK bundles: evicts the bandwidth samples older than a maximum age.
package io.bidmachine.media3.exoplayer.upstream.experimental;

import android.os.SystemClock;
import java.util.Deque;

public final class SlidingWeightedAverageBandwidthStatistic {
    public static final class Sample {
        public final long timeAddedMs;

        public Sample(long timeAddedMs) {
            this.timeAddedMs = timeAddedMs;
        }
    }

    public interface SampleEvictionFunction {
        boolean shouldEvictSample(Deque deque);
    }

    public static boolean b(long maxAgeMs, Deque deque) {
        if (deque.isEmpty()) {
            return false;
        }
        Sample oldest = (Sample) deque.peek();
        return oldest.timeAddedMs + maxAgeMs < SystemClock.elapsedRealtime();
    }
}
