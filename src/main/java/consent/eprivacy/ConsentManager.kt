/*
 * Tracks analytics consent, stored as purposes and legInt lists in the settings, and answers
 * whether an analytics entry may run. Outside the EU or an unknown region everything is allowed;
 * inside it, only what the stored lists grant. If the consent state is unknown at construction, an
 * eprivacy ACCEPTED status seeds leg-int-only consent at once and again on each later eprivacy
 * emission. Every region change notifies observers through refreshAnalytics.
 */
package consent.eprivacy

import analytics.consent.AnalyticsListLoader
import analytics.consent.AnalyticsListMapper
import analytics.consent.AnalyticsListState
import analytics.consent.TimeProvider
import applies.AppliesProvider as GeoStore
import applies.Region
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import base.BaseConsentManager as ConsentManagerBase
import logging.LogConfig
import consent.easy.EasyConsentState as ConsentStatus
import consent.easy.SettingsValidator
import java.util.logging.Level
import store.ConsentStore
import util.PrefsFactory

/**
 * [ConsentManager] for tracking users consent state
 */
public class ConsentManager internal constructor(
    settings: ConsentSettings,
    consentStore: ConsentStore,
    geo: GeoStore,
    eprivacy: SettingsValidator,
    mapper: AnalyticsListLoader,
) : ConsentManagerBase<EPrivacyConsentStateInfo>(
    settings = settings,
    consentStore = consentStore,
) {

    private val settings: ConsentSettings = settings

    private val geoStore: GeoStore = geo

    public val eprivacy: SettingsValidator = eprivacy

    private val analyticsList: AnalyticsListLoader = mapper

    private val analyticsMapper: AnalyticsListMapper = TimeProvider

    init {
        // Skipped when a consent state already exists, so eprivacy changes then never reach
        // syncAcceptedState through this path.
        if (state == ConsentType.UNKNOWN) {
            syncAcceptedState()
            run {
                this@ConsentManager.eprivacy
                    .source
                    .map(ConsentCallback(this, 0))
                    .subscribe { ConsentCallback(this, 1)(it) }
            }
        }

        run {
            // Subscribed whatever the state, so each region change refreshes analytics.
            geo.regionSetting
                .asObservable()
                .subscribe { ConsentCallback(this, 2)(it) }
        }
    }

    /**
     * Updates state with all known purposes
     */
    public fun acceptAnalytics() {
        val analyticsDataList = analyticsList.analyticsList
        // Sets the state to ACCEPTED, with lists derived from the loaded analytics list.
        updateAnalyticsState(
            consentType = ConsentType.ACCEPTED,
            consentStateInfo = analyticsMapper.mapBooleanArrayToListState(
                PrefsFactory.purposesOf(analyticsDataList),
                PrefsFactory.legIntOf(analyticsDataList),
                true
            )
        )
    }

    public fun getListStateInfo(): AnalyticsListState = if (isEuOrUnknown()) {
        // Example: in the EU with only purposes stored, the result is NO_CONSENT; with both
        // stored, they come back as the state.
        if (settings.purposes().hasValue() && settings.legInt().hasValue()) {
            AnalyticsListState(
                purposesConsent = settings.purposes().getValue(),
                legIntConsent = settings.legInt().getValue()
            )
        } else {
            AnalyticsListState.NO_CONSENT
        }
    } else {
        AnalyticsListState.FULL_CONSENT
    }

    /** The analytics consent counts again for the region now: observers hear of it. */
    public fun refreshAnalytics() {
        // Only calls onSettingsChanged and leaves the stored lists as they are.
        onSettingsChanged()
    }

    public fun isEuOrUnknown(): Boolean {
        // UNKNOWN is grouped with the EU, so a region not yet known gets the list-based rules
        // instead of full consent.
        return geoStore.region == Region.EU || geoStore.region == Region.UNKNOWN
    }

    public fun isAnalyticsAllowed(analyticsData: AnalyticsData): Boolean {
        return if (isEuOrUnknown()) {
            // An entry missing from resolvedConsent counts as not allowed.
            getListStateInfo().resolvedConsent[analyticsData] == true
        } else {
            true
        }
    }

    public fun updateAnalyticsState(
        consentType: ConsentType,
        consentStateInfo: AnalyticsListState
    ) {
        settings.purposes().setValue(consentStateInfo.purposesConsent)
        settings.legInt().setValue(consentStateInfo.legIntConsent)
        // The state changes only after both lists are stored.
        state = consentType
    }

    /**
     * Stores the easy privacy accepted analytics state while the consent state is still unknown
     */
    public fun syncAcceptedState() {
        if (this.state == ConsentType.UNKNOWN) {
            // Example: the state is UNKNOWN, purposes are stored but legInt is missing, and the
            // status is ACCEPTED. Leg-int-only lists are written and the state stays UNKNOWN. Once
            // both lists are stored, later calls change nothing.
            val purposesNotSet =
                !settings.purposes().hasValue() || !settings.legInt().hasValue()
            if (purposesNotSet && eprivacy.status() == ConsentStatus.ACCEPTED) {
                val log = LogConfig.log
                val level = Level.CONFIG
                if (log.isEnabled) {
                    log.logger.log(level, "[EPrivacyConsentManager] Update privacy state to easyAcceptedState")
                }
                updateAnalyticsState(
                    consentType = ConsentType.UNKNOWN,
                    consentStateInfo = AnalyticsListState.LEG_INT_ONLY_CONSENT
                )
            }
        }
    }
}
