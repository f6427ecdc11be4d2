// Stand-in for the Smaato SDK's whole remote configuration.
package com.smaato.sdk.core.remoteconfig.global;

public final class GenericConfig {
    public final ConfigUrls urls;
    public final ConfigProperties properties;
    public final ConfigFeatures features;
    public final ConfigButtonSizes buttonSizes;
    public final ConfigButtonDelays buttonDelays;

    /** marker stands for the SDK's synthetic constructor marker and is not read. */
    public GenericConfig(ConfigUrls urls, ConfigProperties properties, ConfigFeatures features,
            ConfigButtonSizes buttonSizes, ConfigButtonDelays buttonDelays, Object marker) {
        this.urls = urls;
        this.properties = properties;
        this.features = features;
        this.buttonSizes = buttonSizes;
        this.buttonDelays = buttonDelays;
    }
}
