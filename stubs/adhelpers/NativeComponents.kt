// Stand-in for the Moloco SDK's native ad helpers: the template components of a native ad's assets
// (by the asset ids that it asks for: 0 icon, 4 title, 5 sponsor, 6 description, 7 rating, 8 call
// to action) and its publisher ad loader, which loads the bid response's ad in the given scope.
package adhelpers

import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.publisher.nativead.ui.templates.ButtonComponent
import com.moloco.sdk.internal.publisher.nativead.ui.templates.ImageComponent
import com.moloco.sdk.internal.publisher.nativead.ui.templates.RatingComponent
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TextComponent
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.F_2
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoad as XenossAdLoad

/** The click action of an asset's link: onClick, or null when the asset has no link. */
fun linkClickAction(link: String?, onClick: () -> Unit): (() -> Unit)? = link?.let { { onClick() } }

fun dataAssetClickAction(asset: F_2.DataAsset, onClick: () -> Unit): (() -> Unit)? =
    linkClickAction(asset.link, onClick)

fun titleComponent(assets: F_2, onClick: () -> Unit): TextComponent? =
    assets.titleAssets[4]?.let { TextComponent(it.text, linkClickAction(it.link, onClick)) }

fun sponsorTextComponent(assets: F_2, onClick: () -> Unit): TextComponent? =
    assets.dataAssets[5]?.let { TextComponent(it.value, dataAssetClickAction(it, onClick)) }

fun descriptionComponent(assets: F_2, onClick: () -> Unit): TextComponent? =
    assets.dataAssets[6]?.let { TextComponent(it.value, dataAssetClickAction(it, onClick)) }

/** Rating text that is not a number counts as 0. */
fun ratingComponent(assets: F_2, onClick: () -> Unit): RatingComponent? =
    assets.dataAssets[7]?.let { RatingComponent(it.value.toFloatOrNull() ?: 0f, dataAssetClickAction(it, onClick)) }

fun callToActionComponent(assets: F_2, onClick: () -> Unit): ButtonComponent? =
    assets.dataAssets[8]?.let { ButtonComponent(it.value, onClick) }

fun iconComponent(assets: F_2, onClick: () -> Unit): ImageComponent? =
    assets.imageAssets[0]?.let { ImageComponent(it.uri, linkClickAction(it.link, onClick)) }

/**
 * Loads a publisher ad: each load parses the bid response, has [recreate] make the ad for its bid,
 * and loads that within [timeout]; the listener hears the outcome.
 */
class PublisherAdLoader(
    private val scope: CoroutineScope,
    private val timeout: Duration,
    private val adUnitId: String,
    private val recreate: (Bid) -> XenossAdLoad,
    val adFormatType: AdFormatType,
) {
    private var current: XenossAdLoad? = null

    val isLoaded: Boolean get() = current?.isLoaded ?: false

    fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        scope.launch {
            val ad = createAdInfo(adUnitId)
            val bid = Bid.fromBidResponse(bidResponseJson)
            if (bid == null) {
                listener?.onAdLoadFailed(ad, "no bid in the response")
                return@launch
            }
            val created = recreate(bid)
            current = created
            created.load(timeout, object : XenossAdLoad.Listener {
                override fun onLoad() {
                    listener?.onAdLoadSuccess(ad)
                }

                override fun onLoadError(error: String) {
                    listener?.onAdLoadFailed(ad, error)
                }
            })
        }
    }
}

fun createPublisherAd(
    scope: CoroutineScope,
    timeout: Duration,
    adUnitId: String,
    recreate: (Bid) -> XenossAdLoad,
    adFormatType: AdFormatType,
): PublisherAdLoader = PublisherAdLoader(scope, timeout, adUnitId, recreate, adFormatType)
