/*
 * Maps a single input through one of five static methods as a Kotlin Function1. Unlike the other
 * invokers it stores no target, so the whole input comes from the argument to invoke.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.network.model.AdmMediaType;
import com.ogury.ad.internal.j2_2;
import com.ogury.ad.internal.q5_2;
import com.ogury.ad.internal.z7_2;

import kotlin.jvm.functions.Function1;
import wf.A_2;

public final class DispatchingInvoker implements Function1 {
  public final int kind;

  public DispatchingInvoker(int i) {
    this.kind = i;
  }

  @Override // If.l_2
  public final Object invoke(Object obj) {
    // Kinds 0 and 1 both take an AdmMediaType but reach different AdController methods. Kind 4 and
    // higher fall through to the default, which casts the argument to c_2.
    switch (this.kind) {
      case 0:
        return AdController.d((AdmMediaType) obj);
      case 1:
        return AdController.b((AdmMediaType) obj);
      case 2:
        return com.ogury.ad.common.a_2.a((A_2) obj);
      case 3:
        return j2_2.a((z7_2) obj);
      default:
        return q5_2.a((com.ogury.ad.internal.c_2) obj);
    }
  }
}
