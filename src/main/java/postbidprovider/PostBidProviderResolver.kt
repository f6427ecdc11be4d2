package postbidprovider

import bannerdi.BannerMediatorProvider
import core.ControllerParams

/**
 * Picks where the banner's post-bid loads from: the mediator's banner provider that the params
 * hold.
 */
class PostBidProviderResolver(val config: Any, val params: ControllerParams, val info: Any) {

    fun mediator(): BannerMediatorProvider = params.bannerProvider as BannerMediatorProvider
}
