// Stand-in for the Smaato SDK's build constants: the default endpoint URLs that its remote
// configuration falls back to. They point at this machine; nothing here fetches them.
package com.smaato.sdk.core;

public final class BuildConfig {
    public static final String SOMA_API_URL = "http://localhost/soma/api";
    public static final String SOMA_VIOLATIONS_AGGREGATOR_URL = "http://localhost/soma/violations";
    public static final String SOMA_UB_URL = "http://localhost/soma/ub";
    public static final String PUBLISHER_CONFIGURATION_URL = "http://localhost/soma/configuration";
    public static final String PUBLISHER_CONFIGURATION_LOG_URL = "http://localhost/soma/configuration/log";
    public static final String EVENT_LOG_URL = "http://localhost/soma/events";

    private BuildConfig() {
    }
}
