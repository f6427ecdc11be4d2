// Stand-in for the Smaato SDK's remote-config close and skip button sizes.
package com.smaato.sdk.core.remoteconfig.global;

public final class ConfigButtonSizes {
    public final int largeSize;
    public final int midSize;

    /** marker stands for the SDK's synthetic constructor marker and is not read. */
    public ConfigButtonSizes(int largeSize, int midSize, Object marker) {
        this.largeSize = largeSize;
        this.midSize = midSize;
    }
}
