// Stand-in for the Smaato SDK's button delay builder: a is the video skip, b the display close
// option; null until set.
package com.smaato.sdk.core.remoteconfig.global;

public final class b_2 {
    public ConfigButtonDelays.DelayOptions a;
    public ConfigButtonDelays.DelayOptions b;
}
