// Stand-in for the Smaato SDK's remote-config properties.
package com.smaato.sdk.core.remoteconfig.global;

public final class ConfigProperties {
    public final Integer sessionIdFrequencyMinutes;
    public final Long locationValidMillis;
    public final Double vastVisibilityRatio;
    public final Long vastVisibilityMillis;
    public final Integer retriesAfterNetworkError;

    /** marker stands for the SDK's synthetic constructor marker and is not read. */
    public ConfigProperties(Integer sessionIdFrequencyMinutes, Long locationValidMillis, Double vastVisibilityRatio,
            Long vastVisibilityMillis, Integer retriesAfterNetworkError, Object marker) {
        this.sessionIdFrequencyMinutes = sessionIdFrequencyMinutes;
        this.locationValidMillis = locationValidMillis;
        this.vastVisibilityRatio = vastVisibilityRatio;
        this.vastVisibilityMillis = vastVisibilityMillis;
        this.retriesAfterNetworkError = retriesAfterNetworkError;
    }
}
