/*
 * Adapts MfxRequestAdKt.createMfxBidRequest to a four-argument Kotlin function, casting the
 * arguments to String, Integer, Integer and Boolean in that order.
 */
package com.renlarix.sdk;

import kotlin.jvm.functions.Function4;

import com.renlarix.sdk.mfx.MfxRequestAdKt;

public final class MfxBidRequestInvoker implements Function4 {
  @Override // If.r_2
  public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
    return MfxRequestAdKt.createMfxBidRequest((String) obj, (Integer) obj2, (Integer) obj3, (Boolean) obj4);
  }
}
