// Stand-in for Google Mobile Ads: how a native ad is asked for (where its AdChoices icon goes,
// whether it may bring several images).
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;

    public final int adChoicesPlacement;
    public final boolean requestMultipleImages;

    NativeAdOptions(Builder builder) {
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.requestMultipleImages = builder.requestMultipleImages;
    }

    public static final class Builder {
        int adChoicesPlacement = ADCHOICES_TOP_RIGHT;
        boolean requestMultipleImages;

        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
