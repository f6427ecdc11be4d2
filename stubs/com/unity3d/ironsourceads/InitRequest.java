// Stand-in for IronSource's init request (com.unity3d.ironsourceads.InitRequest, ad SDK, not
// served): the app key and the ad formats that the SDK starts with.
package com.unity3d.ironsourceads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InitRequest {
    private final String appKey;
    private final List<IronSourceAds.AdFormat> legacyAdFormats;

    private InitRequest(String appKey, List<IronSourceAds.AdFormat> legacyAdFormats) {
        this.appKey = appKey;
        this.legacyAdFormats = Collections.unmodifiableList(new ArrayList<>(legacyAdFormats));
    }

    public String getAppKey() {
        return appKey;
    }

    public List<IronSourceAds.AdFormat> getLegacyAdFormats() {
        return legacyAdFormats;
    }

    public static final class Builder {
        private final String appKey;
        private List<IronSourceAds.AdFormat> legacyAdFormats = new ArrayList<>();

        public Builder(String appKey) {
            this.appKey = appKey;
        }

        public Builder withLegacyAdFormats(List<IronSourceAds.AdFormat> formats) {
            legacyAdFormats = formats;
            return this;
        }

        public InitRequest build() {
            return new InitRequest(appKey, legacyAdFormats);
        }
    }
}
