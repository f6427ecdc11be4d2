package com.renlarix.sdk;

import kotlin.jvm.functions.Function0;

public final class AdTaskInvoker implements Function0 {
  public final int kind;
  public final String argument;
  public final Object target;

  /**
   * The parameter order is kind, target, argument, unlike AdErrorHandler.
   */
  public AdTaskInvoker(int i, Object obj, String str) {
    this.kind = i;
    this.target = obj;
    this.argument = str;
  }

  @Override // If.a_2
  public final Object invoke() {
    // Any kind other than 0 to 2 treats target as a RenlaRixRewardedAd. A mismatched target
    // throws ClassCastException only when invoke runs, not at construction.
    switch (this.kind) {
      case 0:
        return RenlaRixBannerAd.d((RenlaRixBannerAd) this.target, this.argument);
      case 1:
        return RenlaRixInterstitialAd.a((RenlaRixInterstitialAd) this.target, this.argument);
      case 2:
        return RenlaRixOmniAd.a((RenlaRixOmniAd) this.target, this.argument);
      default:
        return RenlaRixRewardedAd.e((RenlaRixRewardedAd) this.target, this.argument);
    }
  }
}
