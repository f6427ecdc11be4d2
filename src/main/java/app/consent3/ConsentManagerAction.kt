package app.consent3

/**
 * Kind 0: once the initial check has passed, the analytics switches follow the consent.
 */
class ConsentManagerAction(
    private val manager: ConsentManager2,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = ConsentManager2.updateIdentificationIds(manager)
}
