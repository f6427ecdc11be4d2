// Stand-in for the Smaato SDK's feature flag: the lowest SDK version it applies to and whether it
// is on.
package com.smaato.sdk.core.remoteconfig.global;

public final class e_2 {
    public final String minVersionSupport;
    public final boolean enabled;

    public e_2(String minVersionSupport, boolean enabled) {
        this.minVersionSupport = minVersionSupport;
        this.enabled = enabled;
    }
}
