package partners

/**
 * Builds the ads partners' consent state.
 */
interface TimeConfigurator {
    /** Every partner of [partners] with the same [accepted] consent. */
    fun createState(partners: List<String>, accepted: Boolean): AdsPartnerListStateInfo
}
