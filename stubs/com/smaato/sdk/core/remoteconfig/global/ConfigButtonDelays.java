// Stand-in for the Smaato SDK's remote-config button delays: when the video skip and display close
// buttons appear.
package com.smaato.sdk.core.remoteconfig.global;

public final class ConfigButtonDelays {
    public final DelayOptions videoSkip;
    public final DelayOptions displayClose;

    /** marker stands for the SDK's synthetic constructor marker and is not read. */
    public ConfigButtonDelays(DelayOptions videoSkip, DelayOptions displayClose, Object marker) {
        this.videoSkip = videoSkip;
        this.displayClose = displayClose;
    }

    /** Delays in seconds for large and mid sized ads. */
    public static final class DelayOptions {
        public final int large;
        public final int mid;

        public DelayOptions(int large, int mid) {
            this.large = large;
            this.mid = mid;
        }
    }
}
