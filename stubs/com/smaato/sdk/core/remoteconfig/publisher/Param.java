// Stand-in for the Smaato SDK's remote config: one publisher parameter, its name and value.
package com.smaato.sdk.core.remoteconfig.publisher;

public final class Param {
    public final String name;
    public final String value;

    public Param(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
