// Stand-in for Unity Ads: why a banner didn't load.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public final String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
