/*
 * Sends an ad error and its ObservableConfig to the static handler of one of four ad formats. The
 * kind field selects the handler, and target is passed as the ad instance.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.config.ObservableConfig;
import com.renlarix.sdk.utils.AdErrorCallback;

public final class AdErrorHandler implements AdErrorCallback {
  public final int kind;
  public final Object target;

  public AdErrorHandler(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override // com.renlarix.sdk.utils.AdErrorCallback
  public final void onError(AdError adError, ObservableConfig observableConfig) {
    // Kind 0 casts target to RenlaRixBannerAd, 1 to RenlaRixInterstitialAd, 2 to RenlaRixOmniAd,
    // and any other value to RenlaRixRewardedAd. A target of another class throws
    // ClassCastException at call time, not at construction.
    switch (this.kind) {
      case 0:
        RenlaRixBannerAd.f((RenlaRixBannerAd) this.target, adError, observableConfig);
        return;
      case 1:
        RenlaRixInterstitialAd.b((RenlaRixInterstitialAd) this.target, adError, observableConfig);
        return;
      case 2:
        RenlaRixOmniAd.h((RenlaRixOmniAd) this.target, adError, observableConfig);
        return;
      default:
        RenlaRixRewardedAd.f((RenlaRixRewardedAd) this.target, adError, observableConfig);
        return;
    }
  }
}
