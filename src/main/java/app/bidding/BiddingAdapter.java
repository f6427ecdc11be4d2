/*
 * Sends bid requests to one of two lazily built bidders, choosing between them from the subclass's
 * config on every call. Each bidder is created on first read through a ProxyInvoker built with
 * selector 0 or 1. Because the flag is checked each time, a change takes effect on the next getBid
 * or getBids, and both bidders may then exist. Subclasses provide the config and the primary and
 * secondary adapters. Enabled state comes from the config, and initialization state comes from the
 * SDK given to the constructor.
 */
package app.bidding;

import adsdk.AdSdk;
import adsdk.PostBidSdk;
import adsdkbase.BaseAdSdk;
import adunit.AdUnitConfig;

import com.lorrafen.ads.AdNetwork;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v0_2;

import core.BidResult;
import kotlin.Lazy;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import postbid.PrimaryAdapter;
import postbid.SecondaryAdapter;
import pricing.Bidder;

public abstract class BiddingAdapter extends Bidder {
   public final AdSdk sdk;
   public final AdNetwork adNetwork = AdNetwork.ADMOB_POSTBID;
   /**
    * The value is cast to AdMobPostBidder when it is read, so whatever ProxyInvoker with selector
    * 0 yields must be of that type or the cast throws ClassCastException.
    */
   public final Lazy legacyBidder = v0_2.x(new ProxyInvoker(this, 0));
   /**
    * The value is cast to AdMobPostBidRewardedBase when it is read; it is only built the first
    * time a call sees the new-bidder flag set.
    */
   public final Lazy bidder = v0_2.x(new ProxyInvoker(this, 1));

   public BiddingAdapter(PostBidSdk sdk) {
      this.sdk = sdk;
   }

   @NotNull
   public abstract PrimaryAdapter getPrimaryAdapter();

   @NotNull
   public abstract AdUnitConfig getConfig();

   @NotNull
   public abstract SecondaryAdapter getSecondaryAdapter();

   // Uses the new bidder when the config enables it, otherwise the legacy one.
   @Override
   @NotNull
   public final BidResult getBid(double timeoutS) {
      BidResult bid;
      if (this.getConfig().isNewBidderEnabled()) {
         bid = ((AdMobPostBidRewardedBase)this.bidder.getValue()).getBid(timeoutS);
      } else {
         bid = ((AdMobPostBidder)this.legacyBidder.getValue()).getBid(timeoutS);
      }

      return bid;
   }

   @Override
   @NotNull
   public final List getBids(double timeout, int count) {
      List bids;
      if (this.getConfig().isNewBidderEnabled()) {
         bids = ((AdMobPostBidRewardedBase)this.bidder.getValue()).getBids(timeout, count);
      } else {
         bids = ((AdMobPostBidder)this.legacyBidder.getValue()).getBids(timeout, count);
      }

      return bids;
   }

   @Override
   @NotNull
   public final AdNetwork getAdNetwork() {
      return this.adNetwork;
   }

   @Override
   public final boolean isEnabled() {
      return this.getConfig().isEnabled();
   }

   @Override
   public final boolean isInitialized() {
      // The PostBidSdk handed to the constructor must also be a BaseAdSdk, or this cast throws
      // ClassCastException.
      return ((BaseAdSdk) this.sdk).isInitialized();
   }
}
