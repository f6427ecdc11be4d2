// Stand-in for the Smaato SDK's VAST model: a tracking beacon, the URL that it calls.
package com.smaato.sdk.video.vast.model;

public final class VastBeacon {
    public final String uri;

    public VastBeacon(String uri) {
        this.uri = uri;
    }
}
