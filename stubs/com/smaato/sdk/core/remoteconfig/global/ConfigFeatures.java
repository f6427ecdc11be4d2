// Stand-in for the Smaato SDK's remote-config feature flags, keyed by feature name.
package com.smaato.sdk.core.remoteconfig.global;

import java.util.Map;

public final class ConfigFeatures {
    public final Map<String, e_2> features;

    /** marker stands for the SDK's synthetic constructor marker and is not read. */
    public ConfigFeatures(Map<String, e_2> features, Object marker) {
        this.features = features;
    }
}
