// Stand-in for AppLovin MAX's waterfall info (com.applovin.mediation.MaxAdWaterfallInfo): the
// waterfall's name and how long it took.
package com.applovin.mediation;

public final class MaxAdWaterfallInfo {
    private final String name;
    private final long latencyMillis;

    public MaxAdWaterfallInfo(String name, long latencyMillis) {
        this.name = name;
        this.latencyMillis = latencyMillis;
    }

    public String getName() {
        return name;
    }

    public long getLatencyMillis() {
        return latencyMillis;
    }
}
