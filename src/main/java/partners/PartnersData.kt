package partners

import consent.gdpr.ConsentSettings
import preferences.Preference

/**
 * What is kept of the AGAP list (Google's additional consent partners, the ad partners outside the
 * IAB list) in the AGAP settings: how many partners it has and their ids.
 */
class PartnersData(settings: ConsentSettings) {

    val count: Preference<Int> = settings.getIntegerPreference("partnersCount")

    /** The partners' ids in the list's order, joined with dots as the additional consent string has them. */
    val ids: Preference<String> = settings.stringPreference("partnerIds")
}
