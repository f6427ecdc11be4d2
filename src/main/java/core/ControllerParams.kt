package core

/**
 * The banner's post-bid sources: the mediator's banner provider, the mediator manager, the
 * Amazon provider and the shared price ceiling.
 */
class ControllerParams {
    var bannerProvider: Any? = null
    var mediatorManager: Any? = null
    var amazonProvider: Any? = null
    var priceCeiling: Any? = null
}
