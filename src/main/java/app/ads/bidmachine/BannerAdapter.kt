/*
 * Wraps one loaded banner from BidMachine, Google Ad Manager or InMobi behind BannerAdBase, and
 * the integer type set by whichever constructor ran decides which SDK calls each override makes. A
 * loader builds the adapter with the view and either the BidMachine request or the AdContainer.
 * show puts the view on screen, notifyWin and notifyLoss report the auction outcome, and destroy
 * releases the view. Each constructor also attaches a listener to its view that points back at
 * this adapter.
 */
package app.ads.bidmachine

import app.inmobi.banner.BannerClickListener

import banner.overlay.AdContainer
import banner.overlay.BannerAdBase
import banner.overlay.OverlayProtector

import util.PrefsFactory

import formatting.MessageFormatter

import listener.AdListenerProxy

import loading.AdLoadParams

import impression.AdRequestData

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.inmobi.ads.InMobiBanner

import io.bidmachine.AdRequest
import io.bidmachine.banner.BannerRequest
import io.bidmachine.banner.BannerView

class BannerAdapter : BannerAdBase {
    /**
     * Holds the BannerRequest for type 0 and the AdContainer for types 1 and 2, and later methods
     * cast it back to AdRequest or OverlayProtector to match.
     */
    val request: Any
    /**
     * Set once by the constructor: 0 for BidMachine, 1 for Ad Manager, 2 for InMobi, and every
     * when sends 2 to its else branch.
     */
    val type: Int
    /**
     * Typed as ViewGroup so one field fits all three SDK views; destroy clears it to null, after
     * which getView returns null and show returns false.
     */
    @JvmField
    var view: ViewGroup?

    constructor(
        bmBannerView: BannerView,
        requestData: AdRequestData,
        loadParams: AdLoadParams,
        request: BannerRequest
    ) :
            super(requestData, loadParams) {
        type = 0
        this.request = request
        view = bmBannerView
        bmBannerView.setListener(BannerClickForwarder(this))
    }

    constructor(
        adManagerView: AdManagerAdView,
        requestData: AdRequestData,
        loadParams: AdLoadParams,
        bannerContainer: AdContainer
    ) :
            super(requestData, loadParams) {
        type = 1
        request = bannerContainer
        view = adManagerView
        adManagerView.setAdListener(AdListenerProxy(this, 3))
    }

    constructor(
        inMobiBannerView: InMobiBanner,
        requestData: AdRequestData,
        loadParams: AdLoadParams,
        bannerContainer: AdContainer
    ) :
            super(requestData, loadParams) {
        type = 2
        request = bannerContainer
        view = inMobiBannerView
        inMobiBannerView.setListener(BannerClickListener(this))
    }

    /**
     * Each branch hides the view, passes it to PrefsFactory.removeFromParent and destroys it
     * before clearing the field and calling the base destroy; a second call finds view null and
     * only repeats super.destroy.
     */
    override fun destroy() {
        when (type) {
            0 -> {
                val bmBannerView: BannerView? = view as BannerView?
                if (bmBannerView != null) {
                    // Only the BidMachine branch detaches its listener before destroying the view.
                    bmBannerView.setListener(null)
                    bmBannerView.setVisibility(View.GONE)
                    PrefsFactory.removeFromParent(bmBannerView, true)
                    bmBannerView.destroy()
                }
                view = null
                super.destroy()
            }
            1 -> {
                val admanagerView: AdManagerAdView? = view as AdManagerAdView?
                if (admanagerView != null) {
                    admanagerView.setVisibility(View.GONE)
                    PrefsFactory.removeFromParent(admanagerView, true)
                    admanagerView.destroy()
                }
                view = null
                super.destroy()
            }
            else -> {
                val inMobiBanner: InMobiBanner? = view as InMobiBanner?
                if (inMobiBanner != null) {
                    inMobiBanner.setVisibility(View.GONE)
                    PrefsFactory.removeFromParent(inMobiBanner, true)
                    inMobiBanner.destroy()
                }
                view = null
                super.destroy()
            }
        }
    }

    override fun getView(): View? {
        return when (type) {
            0 -> view as BannerView?
            1 -> view as AdManagerAdView?
            else -> view as InMobiBanner?
        }
    }

    /**
     * Only BidMachine requests report mediation outcomes, and for the other two types the method
     * returns false without any SDK call.
     */
    override fun notifyLoss(): Boolean {
        return when (type) {
            0 -> {
                (request as AdRequest)
                    .notifyMediationLoss()
                true
            }
            else -> false
        }
    }

    override fun notifyWin(): Boolean {
        return when (type) {
            0 -> {
                (request as AdRequest)
                    .notifyMediationWin()
                true
            }
            else -> false
        }
    }

    /**
     * Each branch returns true only when the view still exists and changeState(1) accepts the
     * change; because of the short-circuit, changeState is not called once the view is gone.
     */
    override fun show(): Boolean {
        return when (type) {
            0 -> {
                val bmBannerView: BannerView? = view as BannerView?
                val isShowing: Boolean
                if (bmBannerView == null || !changeState(1)) {
                    isShowing = false
                } else {
                    isShowing = true
                    // No overlay add is needed here, because the loader added this view to the
                    // overlay when it created it.
                    bmBannerView.setVisibility(View.VISIBLE)
                }
                isShowing
            }
            1 -> {
                val admanagerView: AdManagerAdView? = view as AdManagerAdView?
                val isShowing2: Boolean
                if (admanagerView == null || !changeState(1)) {
                    isShowing2 = false
                } else {
                    // For Ad Manager the view is first attached to the overlay here and then made
                    // visible.
                    isShowing2 = true
                    (request as OverlayProtector)
                        .addBannerOverlay(admanagerView)
                    admanagerView.setVisibility(View.VISIBLE)
                }
                isShowing2
            }
            else -> {
                val inmobiView: InMobiBanner? = view as InMobiBanner?
                val isShowing3: Boolean
                if (inmobiView == null || !changeState(1)) {
                    isShowing3 = false
                } else {
                    isShowing3 = true
                    // The InMobi view is added to the overlay's layout with a fixed pixel size
                    // read from two dimension resources and a gravity that MessageFormatter
                    // derives from the overlay's banner position.
                    val overlay: OverlayProtector = request as OverlayProtector
                    val resources: Resources = overlay.context.getResources()
                    val lp: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                        resources.getDimensionPixelSize(2131165379),
                        resources.getDimensionPixelSize(2131165378),
                        MessageFormatter.gravity(overlay.bannerPosition)
                    )
                    // The view stays hidden while it is added and becomes visible only after
                    // addView returns.
                    inmobiView.setVisibility(View.GONE)
                    overlay.layout
                        .addView(inmobiView, lp)
                    inmobiView.setVisibility(View.VISIBLE)
                }
                isShowing3
            }
        }
    }
}
