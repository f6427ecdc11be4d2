/*
 * Keeps GDPR consent on top of BaseConsentManager. At construction it subscribes to region and LAT
 * streams and records whether GDPR applies. Consent details are four bit sets plus specification
 * and version numbers under fixed preference keys. saveConsentData writes them, along with an
 * optional ads partner list, a per-partner consent map and IABTCF keys, and sets the status last.
 * buildVendorListInfo and getAdsPartnerList read them back as nullable values.
 */
package consent.gdpr

import reporting.ApplicationStore
import applies.AppliesProvider
import base.BaseConsentManager
import bits.BitSetAdapter
import bitset.EasyBitSet
import io.reactivex.Observable
import io.reactivex.Single
import com.lorrafen.consent2.agreement.gdpr.`GdprConsentSettingsImpl$iabPartnerConsent$1`
import converters.SessionSettings
import java.util.concurrent.Callable
import java.util.logging.Level
import logging.LogConfig
import partners.AdsPartnerListStateInfo
import partners.DefaultTimeConfigurator
import partners.TimeConfig
import partners.TimeConfigurator
import store.ConsentStore
import vendorlist.ConsentVendorList
import vendorlist.VendorListManager as VendorListRepository
import vendorlist.VendorListStateFactory
import vendorlist.VendorListStateInfo
import vendorlist.VendorListStateFactory as VendorListStateProvider

/**
 * settings holds the consent state and bit sets, while vendorListSettings is read here only for
 * the stored vendorListVersion.
 */
class GdprConsentManager(
    val settings: ConsentSettings,
    private val vendorListSettings: ConsentSettings,
    consentStore: ConsentStore,
    applies: AppliesProvider,
    adsConsent: ApplicationStore,
    val partnerListSource: VendorListRepository,
    val partnerList: TimeConfig
) : BaseConsentManager<GdprConsentStateInfo>(settings, consentStore), ConsentStateBase {

    val partnerListSource2: TimeConfigurator = DefaultTimeConfigurator
    val vendorListSource: VendorListStateFactory = VendorListStateProvider
    private val logTag: String = "[${GdprConsentManager::class.java.simpleName}]"

    private val purposeMap: Map<String, String> = linkedMapOf(
        "2" to "IABTCF_TCString",
        "6" to "IABUSPrivacy_String"
    )

    init {
        // Stores whether GDPR applies, derived from the region and the LAT flag.
        val regionProvider = applies.regionObservable
        // combineLatest emits only after both the region and LAT streams have emitted once, and
        // then again whenever either one changes.
        val byRegion = Observable.combineLatest(
                regionProvider,
                adsConsent.latEnabledObservable,
                { region: Any, lat: Any -> ConsentCombiner.REGION_PAIRER(region, lat) }
            )
            .map { ConsentPredicate.REGION_MAPPER(it) as Any }

        val handler = ConsentCallback(this, 0)
        // Each mapped Boolean is written through ConsentCallback kind 0, and the returned
        // Disposable is discarded.
        byRegion.subscribe { handler(it) }
    }

    override fun state(): ConsentStatus {
        return super.state() as ConsentStatus
    }

    fun toStatePair(): Pair<ConsentStatus, GdprConsentStateInfo> {
        val status = super.state() as ConsentStatus
        val info = GdprConsentStateInfo(
            buildVendorListInfo(),
            getAdsPartnerList()
        )
        return Pair(status, info)
    }

    /**
     * Splits "~"-separated strings and "_"-separated section ids into a map of section id to string.
     * Section "3" is always moved to the end of the ids.
     */
    fun parseSections(strings: String, sectionIds: String): Map<String, String> {
        // Code 3 when both inputs are empty, 4 when only strings is empty, 5 when only sectionIds
        // is empty; any nonzero code throws.
        val errorCode = if (strings.isEmpty() && sectionIds.isEmpty()) {
            3
        } else if (strings.isEmpty()) {
            4
        } else if (sectionIds.isEmpty()) {
            5
        } else {
            0
        }
        if (errorCode != 0) {
            throw IllegalArgumentException(com.ironsource.adapters.ironsource.a_2.c(errorCode))
        }
        val values = strings.split("~")
        val lastSection = listOf("3")
        // Every "3" id is removed and lastSection appended when there was one. Example: "2_3_6"
        // filters to [2, 6] before lastSection is added; "2_6" stays [2, 6].
        val splitIds = sectionIds.split("_")
        val ids = splitIds.filter { it != "3" } + lastSection.filter { it in splitIds }
        // Counts are compared after reordering: more strings than ids throws "1001" and fewer
        // throws "1002". For example, "a~b~c" with "2_6" gives 3 against 2, which throws "1001".
        if (values.size != ids.size) {
            val message = if (values.size > ids.size) "1001" else "1002"
            throw IllegalArgumentException(message)
        }
        // Pairs by position after reordering, so "x~y~z" with "2_3_6" maps 2 to x, 6 to y and 3 to
        // z; a repeated id keeps its last string.
        return ids.zip(values).toMap()
    }

    fun observeVendorLists(): Single<Pair<ConsentStatus, GdprConsentStateInfo>> {
        val currentState = super.state() as ConsentStatus
        // An UNKNOWN status yields the current snapshot at once, without waiting for stored
        // versions.
        return if (currentState == ConsentStatus.UNKNOWN) {
            Single.fromCallable(Callable { toStatePair() })
        } else {
            // The vendor list version comes from vendorListSettings, but the state info version
            // comes from settings; -1 means unset and is filtered out on both sides.
            val vendorListVersion = vendorListSettings.preferences.getInt(-1, "vendorListVersion").asObservable()

            val mapper = ConsentPredicate.VENDOR_LIST_VERSION_CHECK
            val left = vendorListVersion.filter { mapper(it) as Boolean }

            val stateInfoVersion = settings.preferences.getInt(-1, "vendorListStateInfoVersion").asObservable()
            val stateInfoMapper = ConsentPredicate.STATE_INFO_VERSION_CHECK
            val right = stateInfoVersion.filter { stateInfoMapper(it) as Boolean }

            // Emits whether the versions match, but firstOrError takes the first emission whether
            // true or false and kind 2 ignores it. The Single therefore waits only until both
            // versions are stored, and it errors if the source completes first.
            val combined = Observable.combineLatest(left, right, { a: Int, b: Int -> ConsentCombiner.VERSION_EQUALITY(a, b) })

            @Suppress("UNCHECKED_CAST")
            combined.firstOrError().map { ConsentCallback(this, 2)(it) as Pair<ConsentStatus, GdprConsentStateInfo> }
        }
    }

    fun getAdsPartnerList(): AdsPartnerListStateInfo? {
        val cache = settings.adsPartnerList()
        if (!cache.isSet()) return null
        val raw = cache.get()
        return AdsPartnerListStateInfo(raw)
    }

    fun getCurrentState(): ConsentStatus {
        return super.state() as ConsentStatus
    }

    fun buildVendorListInfo(): VendorListStateInfo? {
        val prefs = settings.preferences
        // Version defaults to -1 and specification to 2 when unset; these keys and adapter
        // arguments must match those in saveConsentData for reads to see the writes.
        val version = (prefs.getInt(-1, "vendorListStateInfoVersion").get() as Number).toInt()
        val spec = (prefs.getInt(2, "vendorListStateInfoSpecification").get() as Number).toInt()

        val purposes = prefs.getObject("purposes", BitSetAdapter(0, 3), SessionSettings(8))
        val legIntPurposes = prefs.getObject("legIntPurposes", BitSetAdapter(0, 3), SessionSettings(8))
        val vendors = prefs.getObject("vendors", BitSetAdapter(0, 3), SessionSettings(8))
        val legIntVendors = prefs.getObject("legIntVendors", BitSetAdapter(0, 3), SessionSettings(8))

        // Returns null unless the version was stored and all four bit sets are present, so a
        // partial save gives null rather than partial info.
        return if (version != -1 && purposes.isSet() && legIntPurposes.isSet() && vendors.isSet() && legIntVendors.isSet()) {
            VendorListStateInfo(
                spec,
                version,
                purposes.get(),
                legIntPurposes.get(),
                vendors.get(),
                legIntVendors.get()
            )
        } else {
            null
        }
    }

    /**
     * Writes the four bit sets as bit strings under IABTCF keys, together with fixed SDK and
     * policy integers; saveConsentData calls it after storing the per-partner map.
     */
    fun writeVendorListInfo(info: VendorListStateInfo) {
        val s = settings
        s.setInt(350, "IABTCF_CmpSdkID")
        s.setInt(330, "IABTCF_CmpSdkVersion")
        s.setInt(4, "IABTCF_PolicyVersion")
        s.setString("IABTCF_VendorConsents", info.vendors.toBitString())
        s.setString("IABTCF_VendorLegitimateInterests", info.legIntVendors.toBitString())
        s.setString("IABTCF_PurposeConsents", info.purposes.toBitString())
        s.setString("IABTCF_PurposeLegitimateInterests", info.legIntPurposes.toBitString())
    }

    fun saveConsentData(
        status: ConsentStatus,
        vendorList: ConsentVendorList?,
        partnerInfo: VendorListStateInfo?,
        adsInfo: AdsPartnerListStateInfo?
    ) {
        // Bit sets and version numbers are written only when partnerInfo is given; a null leaves
        // previously stored values in place.
        if (partnerInfo != null) {
            val prefs = settings.preferences
            prefs.getObject("purposes", BitSetAdapter(0, 3), SessionSettings(8)).set(partnerInfo.purposes)
            prefs.getObject("legIntPurposes", BitSetAdapter(0, 3), SessionSettings(8)).set(partnerInfo.legIntPurposes)
            prefs.getObject("vendors", BitSetAdapter(0, 3), SessionSettings(8)).set(partnerInfo.vendors)
            prefs.getObject("legIntVendors", BitSetAdapter(0, 3), SessionSettings(8)).set(partnerInfo.legIntVendors)
            prefs.getInt(2, "vendorListStateInfoSpecification").set(partnerInfo.specificationVersion)
            prefs.getInt(-1, "vendorListStateInfoVersion").set(partnerInfo.version)
        }

        // The ads partner list is saved on its own, even when partnerInfo is null.
        if (adsInfo?.partnerStates != null) {
            settings.adsPartnerList().set(adsInfo.partnerStates)
        }

        if (vendorList != null && partnerInfo != null) {
            val s = settings
            val mapper = `GdprConsentSettingsImpl$iabPartnerConsent$1`()
            val partnerConsentProvider = s.jsonPreference("iabPartnerConsent", s.defaultPartnerConsent, mapper)

            // Partners absent from the vendor list's vendors are dropped, so the saved map can
            // have fewer entries than iabPartnerList.
            val mappedConsents = this.partnerList.iabPartnerList.mapNotNull { configVendor ->
                val data = vendorList.vendors.firstOrNull { it.id == configVendor.vendorId }
                if (data == null) {
                    null
                } else {
                    val hasData = (partnerInfo.vendors as EasyBitSet).get(configVendor.vendorId)
                    val hasLegIntData = (partnerInfo.legIntVendors as EasyBitSet).get(configVendor.vendorId)
                    // Consent needs the vendor's consent bit and, unless the vendor lists no
                    // purposes, its legitimate-interest bit. For example, consent bit set, two
                    // purposes and legitimate-interest bit clear gives false, while consent bit
                    // set with no purposes gives true.
                    val consentValue = if (hasData) {
                        if (data.purposes.size == 0) true else hasLegIntData
                    } else {
                        false
                    }
                    Pair(configVendor.name, consentValue)
                }
            }

            partnerConsentProvider.set(mappedConsents.toMap())
            writeVendorListInfo(partnerInfo)
        }

        // Status is set after every data write above, so a write that throws leaves the previous
        // status in place.
        setState(status)
    }

    fun saveValue(key: String, value: String) {
        val log = LogConfig.log
        if (log.enabled) {
            log.logger.log(Level.INFO, "$logTag Save $key -> $value")
        }
        val s = settings
        // Blank keys are skipped, and the value is trimmed, so " 1 " is stored as "1".
        if (!key.isBlank()) {
            s.iabPreferences.getString(key).set(value.trim().toString())
        }
    }
}
