package postbids

/**
 * One ad format's post-bid sources in the order that they are asked: the mediator first, then
 * the networks.
 */
class ProviderList(vararg providers: Any) {
    val providers: List<Any> = providers.toList()
}
