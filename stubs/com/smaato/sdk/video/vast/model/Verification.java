// Stand-in for the Smaato SDK's VAST model: an ad verification, its vendor and its script.
package com.smaato.sdk.video.vast.model;

public final class Verification {
    public final String vendor;
    public final String javaScriptResource;

    public Verification(String vendor, String javaScriptResource) {
        this.vendor = vendor;
        this.javaScriptResource = javaScriptResource;
    }
}
