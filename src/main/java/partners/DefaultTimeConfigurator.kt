package partners

/**
 * Gives each partner the one consent value asked for.
 */
object DefaultTimeConfigurator : TimeConfigurator {
    override fun createState(partners: List<String>, accepted: Boolean): AdsPartnerListStateInfo =
        AdsPartnerListStateInfo(partners.associateWith { accepted })
}
