/*
 * Holds a target and one argument as a Runnable so a static call can be posted and run later. The
 * kind field picks which method receives them.
 */
package com.renlarix.sdk;

public final class AdListenerRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final Object argument;

  public AdListenerRunnable(int i, Object obj, Object obj2) {
    this.kind = i;
    this.target = obj;
    this.argument = obj2;
  }

  @Override // java.lang.Runnable
  public final void run() {
    int i = this.kind;
    Object obj = this.argument;
    Object obj2 = this.target;
    // Kind 0 expects target to be a RenlaRixRewardedAd$1, and any value other than 0 or 1 expects
    // a RenlaRixRewardedAd. Both pass a Listener, while kind 1 passes an OmniAd AdState.
    switch (i) {
      case 0:
        RenlaRixRewardedAd$1.a((RenlaRixRewardedAd$1) obj2, (RenlaRixRewardedAd.Listener) obj);
        return;
      case 1:
        RenlaRixOmniAd.e((RenlaRixOmniAd) obj2, (RenlaRixOmniAd.AdState) obj);
        return;
      default:
        RenlaRixRewardedAd.b((RenlaRixRewardedAd) obj2, (RenlaRixRewardedAd.Listener) obj);
        return;
    }
  }
}
