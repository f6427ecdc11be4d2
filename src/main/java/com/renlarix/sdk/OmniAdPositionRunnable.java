/*
 * Defers a call that hands a RenlaRixOmniAd and a Position to one of two static methods. Both
 * values are captured at construction, so the later run uses them unchanged.
 */
package com.renlarix.sdk;

public final class OmniAdPositionRunnable implements Runnable {
  public final int kind;
  public final RenlaRixOmniAd.Position position;
  public final RenlaRixOmniAd ad;

  public OmniAdPositionRunnable(RenlaRixOmniAd renlaRixOmniAd, RenlaRixOmniAd.Position position, int i) {
    this.kind = i;
    this.ad = renlaRixOmniAd;
    this.position = position;
  }

  @Override // java.lang.Runnable
  public final void run() {
    int i = this.kind;
    RenlaRixOmniAd.Position position = this.position;
    RenlaRixOmniAd renlaRixOmniAd = this.ad;
    // Only kind 0 reaches RenlaRixOmniAd.b, and every other kind value calls d.
    switch (i) {
      case 0:
        RenlaRixOmniAd.b(renlaRixOmniAd, position);
        return;
      default:
        RenlaRixOmniAd.d(renlaRixOmniAd, position);
        return;
    }
  }
}
