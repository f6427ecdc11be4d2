/*
 * Ties a MAX ad view to the MaxAdUnit whose id it was built with. It also carries a loaded flag
 * that starts false and is held in an AtomicBoolean, which allows atomic test-and-set from any
 * thread.
 */
package app.bidding.max;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;

import java.util.concurrent.atomic.AtomicBoolean;

import maxunit.MaxAdUnit;

import org.jetbrains.annotations.NotNull;

public final class MaxBannerView extends MaxAdView {
   @NotNull
   public final MaxAdUnit adUnit;
   @NotNull
   public final AtomicBoolean loaded;

   public MaxBannerView(@NotNull MaxAdUnit adUnit, @NotNull MaxAdFormat adFormat, @NotNull Activity activity) {
      super(adUnit.adUnitId, adFormat, activity);
      this.adUnit = adUnit;
      this.loaded = new AtomicBoolean(false);
   }

   @NotNull
   public final MaxAdUnit getAdUnit() {
      return this.adUnit;
   }
}
