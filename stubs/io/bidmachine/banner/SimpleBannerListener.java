// Stand-in for the BidMachine SDK: a banner listener that ignores what it isn't overridden for.
package io.bidmachine.banner;

import io.bidmachine.utils.BMError;

public class SimpleBannerListener implements BannerListener {
    @Override
    public void onAdLoaded(BannerView ad) {
    }

    @Override
    public void onAdLoadFailed(BannerView ad, BMError error) {
    }

    @Override
    public void onAdClicked(BannerView ad) {
    }
}
