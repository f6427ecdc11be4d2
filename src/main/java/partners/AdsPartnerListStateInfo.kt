package partners

/**
 * The user's consent per ads partner (non-IAB), by partner name.
 */
data class AdsPartnerListStateInfo(val partnerStates: Map<String, Boolean>)
