package com.moloco.sdk.internal.publisher.nativead

import adhelpers.callToActionComponent
import adhelpers.createPublisherAd
import adhelpers.dataAssetClickAction
import adhelpers.iconComponent
import adhelpers.ratingComponent
import adhelpers.sponsorTextComponent
import adhelpers.titleComponent
import android.content.Context
import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import assethelpers.mainImageComponent
import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.ortb.model.BidInfo
import com.moloco.sdk.internal.publisher.AdShowListenerWrapper
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TextComponent
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.AudioService
import com.moloco.sdk.internal.services.events.CustomUserEventService
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.NativeAdForMediation
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoad as XenossAdLoad
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2 as ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewAttachListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.handleViewAttached
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.XenossNativeAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import listeners.SettingsHolder
import renderhelpers.createVastAdRenderer
import ads.render.MolocoAdHelper as ViewVisibilityTracker

/**
 * Moloco's implementation of a Native Ad, which implements the NativeAdForMediation interface.
 */
internal class NativeAdImpl(
    private val context: Context,
    private val appLifecycleTrackerService: AppLifecycleTrackerService,
    private val customUserEventService: CustomUserEventService,
    private val audioService: AudioService,
    private val adUnitId: String,
    private val viewVisibilityTracker: ViewVisibilityTracker,
    private val externalLinkHandler: ExternalLinkHandler,
    private val persistentHttpRequest: PersistentHttpRequest,
    private val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements
) : NativeAdForMediation {

    /**
     * The loader below runs in this scope, and destroy cancels it. It must stay declared above
     * nativeAdLoader, because properties are initialized in declaration order.
     */
    private val scope: CoroutineScope = MainScope()

    /**
     * The interaction listener for the native ad.
     */
    private var interactionListener: NativeAdForMediation.InteractionListener? = null

    private var videoRenderer: VastAdRenderer? = null

    private var videoContainer: VideoContainerView? = null
    private var job: CoroutineScope? = null

    private var nativeAd: XenossNativeAd? = null
    private var adListener: SettingsHolder? = null

    /**
     * The bid response meta-data.
     */
    private var bid: BidInfo? = null

    private var adShowListener: AdShowListenerWrapper? = null

    /**
     * The loader calls this on every load. Each call releases the previous ad's video and replaces
     * nativeAd, so all the getters read the newest response.
     */
    private fun recreateXenossNativeAd(bid: Bid): XenossAdLoad {
        val xenossNativeAd = createXenossNativeAd(
            context,
            customUserEventService,
            bid.adm,
            externalLinkHandler,
            persistentHttpRequest
        )
        videoContainer?.let { vc ->
            vc.removeAllViews()
            vc.composeView?.disposeComposition()
            vc.composeView = null
        }
        videoContainer = null
        videoRenderer?.destroy()
        videoRenderer = null
        nativeAd = xenossNativeAd
        return xenossNativeAd
    }

    /**
     * Callbacks fire only when nativeAd accepts the click. With no ad loaded, reportClick is never
     * called and nothing is reported.
     */
    private fun handleClick(assetId: Int?) {
        val isReported = nativeAd?.reportClick(assetId) ?: false
        if (isReported) {
            interactionListener?.onGeneralClickHandled()
            adListener?.onAdClicked(createAdInfo(adUnitId))
        }
    }

    /**
     * The composition is disposed before its view reference is dropped. This runs only from
     * destroy; afterwards every getter returns null.
     */
    private fun release() {
        videoContainer?.let { vc ->
            vc.removeAllViews()
            vc.composeView?.disposeComposition()
            vc.composeView = null
        }
        videoContainer = null

        videoRenderer?.destroy()
        videoRenderer = null

        job?.cancel(null)
        job = null

        nativeAd = null
        adListener = null
        bid = null
        adShowListener = null
    }

    /**
     * The scope is cancelled before state is cleared, so a load still running in it cannot set
     * nativeAd again after release.
     */
    override fun destroy() {
        scope.cancel(null)
        release()
        interactionListener = null
    }

    /**
     * Callback to be called on click on the native ad's main image. Trigger appropriate callbacks
     */
    override fun handleMainImageClick() {
        // Asset id 1 is the main image, matching the Image(1, ...) asset in
        // AssetRequirementsFactory.
        handleClick(1)
    }

    /**
     * Callback to be called on click on the native ad's icon image. Trigger appropriate callbacks
     */
    override fun handleIconClick() {
        // Asset id 0 is passed for the icon.
        handleClick(0)
    }

    /**
     * Callback to be called on one of the click (not on image / icon). Trigger appropriate callbacks
     */
    override fun handleGeneralAdClick() {
        // A null asset id reports a click that is not tied to any asset.
        handleClick(null)
    }

    /**
     * Callback to be called on impression of the native ad. Trigger appropriate callbacks
     */
    override fun handleImpression() {
        // Unlike clicks, both callbacks below fire even when no ad is loaded, because only the
        // report is skipped on null.
        nativeAd?.reportImpression()
        // Invoke the impression handled callback of the interactionListener
        interactionListener?.onImpressionHandled()
        // Invoke the ad show success callback of the adListener
        adListener?.onAdShowSuccess(createAdInfo(adUnitId))
    }

    /**
     * If the requirements have no entry in nativeAdFormatTypes, NATIVE_MEDIUM_IMAGE is used. The
     * timeout is the 9-second companion value.
     */
    private val nativeAdLoader = createPublisherAd(
        scope,
        timeout,
        adUnitId,
        ::recreateXenossNativeAd,
        nativeAdFormatTypes[nativeAdOrtbRequestRequirements] ?: AdFormatType.NATIVE_MEDIUM_IMAGE
    )

    /**
     * If the ad has finished loading.
     */
    override fun isLoaded(): Boolean = nativeAdLoader.isLoaded

    /**
     * The call-to-action text of the native ad.
     */
    override fun getCallToActionText(): String? =
        nativeAd?.response?.assets?.let { assets -> callToActionComponent(assets) {} }?.text

    /**
     * The description of the native ad.
     */
    override fun getDescription(): String? {
        // Returns null when nothing is loaded or the response has no assets.
        val assets = nativeAd?.response?.assets ?: return null
        // The description is the data asset with id 6
        val dataAsset = assets.dataAssets[6]
        val description = if (dataAsset != null) {
            TextComponent(dataAsset.value, dataAssetClickAction(dataAsset) {})
        } else {
            null
        }
        return description?.text
    }

    /**
     * The URI of the image icon.
     */
    override fun getIconUri(): String? =
        nativeAd?.response?.assets?.let { assets -> iconComponent(assets) {} }?.uri

    override fun getInteractionListener(): NativeAdForMediation.InteractionListener? = interactionListener

    /**
     * The URI of the main image for the native ad.
     */
    override fun getMainImageUri(): String? =
        nativeAd?.response?.assets?.let { assets -> mainImageComponent(assets) {} }?.uri

    override fun getNativeAdOrtbRequestRequirements(): NativeAdOrtbRequestRequirements.Requirements =
        nativeAdOrtbRequestRequirements

    /**
     * The rating of the App that is being promoted by the native ad.
     */
    override fun getRating(): Float? =
        nativeAd?.response?.assets?.let { assets -> ratingComponent(assets) {} }?.rating

    /**
     * The sponsor message for the advertised product that is written in the native ad.
     */
    override fun getSponsorText(): String? =
        nativeAd?.response?.assets?.let { assets -> sponsorTextComponent(assets) {} }?.text

    /**
     * The title of the advertised product that is written in the native ad.
     */
    override fun getTitle(): String? =
        nativeAd?.response?.assets?.let { assets -> titleComponent(assets) {} }?.text

    override fun getVideo(): View? {
        // The cached container is returned so that repeated calls never build a second renderer or
        // composition.
        videoContainer?.let { container -> return container }

        // Check if the Xenoss Native Ad, video component, json is available
        val video = nativeAd?.response?.assets?.videoAssets?.get(3) ?: return null

        // Start muted when the music stream is muted or no audio manager is available
        val audioManager = audioService.audioManager
        // A null audio manager counts as muted.
        val isMuted = audioManager?.isStreamMute(AudioManager.STREAM_MUSIC) ?: true

        // Prepare the video renderer
        val videoRenderer = createVastAdRenderer(
            video.vastAd,
            externalLinkHandler,
            context,
            customUserEventService,
            isMuted,
            false,
            0,
            0,
            0,
            false,
            false
        )

        // The renderer is stored before prepare so that release can still destroy it.
        this.videoRenderer = videoRenderer
        videoRenderer.prepare()

        val onClick = { handleGeneralAdClick() }

        // Create the video container view
        val container = VideoContainerView(context).apply {
            // The shared attach listener only sees later attachments, so a view that is already
            // attached is handled now.
            if (isAttachedToWindow) {
                handleViewAttached(this)
            }
            // Removing first keeps the shared listener from being registered twice.
            removeOnAttachStateChangeListener(ViewAttachListener)
            addOnAttachStateChangeListener(ViewAttachListener)
            val composeView = createComposeView(this@NativeAdImpl.context) {
                NativeVideoContent(onClick, videoRenderer, viewVisibilityTracker)
            }
            addView(composeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            this.composeView = composeView
        }
        videoContainer = container
        return container
    }

    override fun load(bidResponseJson: String, adLoadListener: AdLoad.Listener?) {
        nativeAdLoader.load(bidResponseJson, adLoadListener)
    }

    override fun setInteractionListener(interactionListener: NativeAdForMediation.InteractionListener?) {
        this.interactionListener = interactionListener
    }

    companion object {
        /**
         * An ad load gives up after 9 seconds.
         */
        private val timeout = 9.toDuration(DurationUnit.SECONDS)
    }
}
