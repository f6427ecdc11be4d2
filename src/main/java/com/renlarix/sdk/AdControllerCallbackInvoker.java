/*
 * Wraps one of four static AdController methods as a one-argument Kotlin function, so a single
 * class can stand in for several callbacks. The kind field picks the method, and the stored
 * controller is passed before the argument.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.exception.BaseError;
import com.renlarix.sdk.internal.repository.ParsedAdMarkupResponse;

import kotlin.jvm.functions.Function1;

public final class AdControllerCallbackInvoker implements Function1 {
  public final int kind;
  public final AdController controller;

  public AdControllerCallbackInvoker(AdController adController, int i) {
    this.kind = i;
    this.controller = adController;
  }

  @Override // If.l_2
  public final Object invoke(Object obj) {
    // Kinds 0 and 2 cast the argument to BaseError, while 1 and any other value cast it to
    // ParsedAdMarkupResponse. A wrong argument type throws ClassCastException only when invoke
    // runs.
    switch (this.kind) {
      case 0:
        return AdController.f(this.controller, (BaseError) obj);
      case 1:
        return AdController.e(this.controller, (ParsedAdMarkupResponse) obj);
      case 2:
        return AdController.a(this.controller, (BaseError) obj);
      default:
        return AdController.c(this.controller, (ParsedAdMarkupResponse) obj);
    }
  }
}
