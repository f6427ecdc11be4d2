// Stand-in for the Smaato SDK's remote-config URLs: the six endpoints as the config carries them.
package com.smaato.sdk.core.remoteconfig.global;

public final class ConfigUrls {
    public final String somaApiUrl;
    public final String violationsAggregatorUrl;
    public final String ubUrl;
    public final String publisherConfigurationUrl;
    public final String publisherConfigurationLogUrl;
    public final String eventLogUrl;

    /** marker stands for the SDK's synthetic constructor marker and is not read. */
    public ConfigUrls(String somaApiUrl, String violationsAggregatorUrl, String ubUrl, String publisherConfigurationUrl,
            String publisherConfigurationLogUrl, String eventLogUrl, Object marker) {
        this.somaApiUrl = somaApiUrl;
        this.violationsAggregatorUrl = violationsAggregatorUrl;
        this.ubUrl = ubUrl;
        this.publisherConfigurationUrl = publisherConfigurationUrl;
        this.publisherConfigurationLogUrl = publisherConfigurationLogUrl;
        this.eventLogUrl = eventLogUrl;
    }
}
