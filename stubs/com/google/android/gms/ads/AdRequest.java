// Stand-in for Google Mobile Ads' ad request (com.google.android.gms.ads.AdRequest): what a load
// is asked with, here the adapters' extra bundles. Nothing is sent.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    private final Map<Class<?>, Bundle> networkExtras;

    protected AdRequest(Builder builder) {
        this.networkExtras = new HashMap<>(builder.networkExtras);
    }

    public static class Builder {
        final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
