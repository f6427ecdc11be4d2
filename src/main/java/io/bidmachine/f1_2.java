/*
 * Holds one long and serves it to three interfaces: a lazy value from g1_2.a, a position supplier
 * and a bandwidth sample eviction check, each delegating to a static method with that long.
 */
package io.bidmachine;

import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Deque;

public final class f1_2 implements LazyValue,
        SimpleBasePlayer.PositionSupplier,
        SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {

    public final long b;

    public f1_2(long timestamp) {
        this.b = timestamp;
    }

    @Override
    public Object get() {
        return g1_2.a(this.b);
    }

    @Override
    public long get_2() {
        return SimpleBasePlayer.PositionSupplier.b(this.b);
    }

    /**
     * The deque is passed through untouched alongside the stored long.
     */
    @Override
    public boolean shouldEvictSample(Deque deque) {
        return SlidingWeightedAverageBandwidthStatistic.b(this.b, deque);
    }

}
