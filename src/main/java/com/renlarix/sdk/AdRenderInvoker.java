/*
 * Turns one of seven static calls into a no-argument Kotlin Function0. The kind field picks the
 * call, target is its only argument, and the call's result is returned unchanged.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.vast.VastAdRenderer;
import com.ogury.ad.internal.j2_2;
import com.ogury.ad.internal.s6_2;

import kotlin.jvm.functions.Function0;

public final class AdRenderInvoker implements Function0 {
  public final int kind;
  public final Object target;

  public AdRenderInvoker(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override // If.a_2
  public final Object invoke() {
    Object obj = this.target;
    // Kinds 0 to 4 cast target to the matching ad class or to VastAdRenderer, 5 to j2_2, and any
    // other value to s6_2. A mismatched target throws ClassCastException when invoke runs.
    switch (this.kind) {
      case 0:
        return RenlaRixBannerAd.c((RenlaRixBannerAd) obj);
      case 1:
        return RenlaRixInterstitialAd.d((RenlaRixInterstitialAd) obj);
      case 2:
        return RenlaRixOmniAd.f((RenlaRixOmniAd) obj);
      case 3:
        return RenlaRixRewardedAd.c((RenlaRixRewardedAd) obj);
      case 4:
        return VastAdRenderer.a((VastAdRenderer) obj);
      case 5:
        return j2_2.a((j2_2) obj);
      default:
        return s6_2.a((s6_2) obj);
    }
  }
}
