package partners

import com.lorrafen.consent2.R
import consent.gdpr.ConsentSettings

/**
 * The app's ads partners that consent covers, as the app ships them (res/values/arrays_core.xml):
 * the IAB vendors by vendor list id, and the partners outside the IAB list, asked by name.
 */
class TimeConfig(settings: ConsentSettings) {

    /** An IAB partner: its id in the vendor list and its name. */
    data class IabPartner(val vendorId: Int, val name: String)

    private val resources = settings.context.resources

    val iabPartnerList: List<IabPartner> = resources.getStringArray(R.array.consent_iab_partners).map {
        val (id, name) = it.split(':', limit = 2)
        IabPartner(id.trim().toInt(), name.trim())
    }

    val boolPartnerList: List<String> = resources.getStringArray(R.array.consent_bool_partners).toList()

    /** Every partner's name, the IAB ones first. */
    val items: List<String> = iabPartnerList.map { it.name } + boolPartnerList
}
