package app.consent3

/**
 * Once the initial check has passed (kind 0), or a region detection after reconnecting has ended
 * (kind 1), the analytics switches follow the consent.
 */
class ManagerAction(
    private val manager: ConsentManager2,
    private val kind: Int,
) : () -> Unit, io.reactivex.functions.Action {
    override fun invoke() = ConsentManager2.updateIdentificationIds(manager)

    override fun run() = invoke()
}
