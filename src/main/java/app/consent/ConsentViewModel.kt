/*
 * Handles the two actions on the ads consent screen and counts the partners that the screen shows.
 * onReset opens the ads preferences. submit logs the action, marks GDPR consent accepted, starts a
 * partner list refresh and a partner sync in the background, accepts analytics and finishes
 * consent. Both actions first check and then clear the inherited resumed flag, so only the first
 * action after a resume has any effect. countPartners suspends on the IO dispatcher when a source
 * is not loaded yet.
 */
package app.consent

import actions.ActionCallback

import androidx.lifecycle.SavedStateHandle

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.moloco.sdk.internal.publisher.nativead.q_2

import completables.CompletablePeek

import app.analytics.AdPrefsAnalytics as ConsentLogger

import app.consent3.ConsentManager2

import navigation.NavigatorHolder as ConsentNavigation

import app.consent.ui.ConsentViewModel as ConsentScreenViewModel

import analytics.EventBuilder

import consent.gdpr.ConsentCallback
import consent.gdpr.ConsentStatus
import consent.gdpr.GdprConsentManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.logging.Level

import logging.LogConfig

import consent.navigation.ConsentNavigator2

import consent.agap.ConsentModule as ConsentProcessor
import partners.PartnerConsentSync
import partners.PartnersData

import partnerstate.PartnerCountAwait

import requests.VendorListRequests

import schedulers.BackgroundSchedulers

import scopes.AppScope

import navigation.ConsentSettingsType

import status.Flattening

import app.text.ResourceProvider

import vendorlist.VendorCountAwait
import consent.gdpr.ConsentSettings as VendorListData

class ConsentViewModel(
    handle: SavedStateHandle,
    consentManager: ConsentManager2,
    consentLogger: ConsentLogger,
    navigator: ConsentNavigation,
    resourceProvider: ResourceProvider,
) : ConsentScreenViewModel(handle, consentManager, consentLogger, navigator, resourceProvider) {

    override fun onReset() {
        // Clearing resumed before acting makes a repeated tap a no-op until resumed is set true
        // again, so the navigation cannot fire twice.
        if (!resumed) {
            return
        }
        resumed = false

        // Both casts throw ClassCastException unless the holder is a NavigatorHolder whose
        // navigator is a ConsentNavigator2.
        val consentNavigation = navigator as ConsentNavigation
        val router = consentNavigation.navigator as ConsentNavigator2
        router.openAdsPreferences(ConsentSettingsType.DEFAULT)
    }

    override fun submit() {
        if (!resumed) {
            return
        }
        resumed = false

        val logger = tracker
        // Common parameters are collected into the builder before build is called, so the logged
        // event carries them together with accept=action.
        val event = EventBuilder("gdpr_ads_action")
        logger.commonParams.collectSignals(event)
        event.putParam("accept", "action")
        q_2.M1(event.build(), logger.tracker)

        val manager = consent
        // The status is set to ACCEPTED first, and the refresh below then runs on this same
        // manager's partnerListSource.
        val ePrivacyState = manager.gdprConsent as GdprConsentManager
        Flattening.updateStatus(ePrivacyState, ConsentStatus.ACCEPTED, null, null, null, 14)

        val source = VendorListRequests.update(
            ePrivacyState.partnerListSource,
            false,
            false,
            null,
            true,
            7
        )
        val onUpdated = ConsentCallback(ePrivacyState, 1)
        // The refresh is only subscribed on the background scheduler, so submit returns without
        // waiting for it or for ConsentCallback.
        CompletablePeek(source, ActionCallback(4, onUpdated), 1)
            .subscribeOn(BackgroundSchedulers.background)
            .subscribe()
        val adsConfig = manager.adsConfig as ConsentProcessor
        // The partner sync is launched in the app-wide scope, not in a view model scope, so it
        // keeps running after this screen is gone.
        AppScope.scope.launch(block = PartnerConsentSync(adsConfig))
        val log = LogConfig.consentLog
        // The message is only built and logged when the consent log is enabled.
        if (log.isEnabled) {
            log.delegate.log(Level.CONFIG, "[ConsentManager] privacy consent granted")
        }
        // Analytics is accepted before finishConsent, so consent finishes with analytics already
        // granted.
        manager.privacySettings.acceptAnalytics()
        manager.finishConsent()
    }

    companion object {
        // Sums IAB vendors, boolean partners, AGAP partners and analytics entries.
        @JvmStatic
        suspend fun countPartners(
            consent: ConsentViewModel,
            consentManager: ConsentManager2
        ): Int {
            // Reads vendorsCount directly when the list is loaded; otherwise it suspends on IO
            // until VendorCountAwait returns. Either result is cast to Number and truncated to
            // Int.
            val vendorList = (consentManager.gdprConsent as GdprConsentManager).partnerListSource
            val vendorCount = if (vendorList.isLoaded()) {
                ((vendorList.data as VendorListData).properties.get("vendorsCount").current() as Number).toInt()
            } else {
                val log = LogConfig.consentLog
                if (log.isEnabled) {
                    log.delegate.log(Level.FINE, "[VendorList] getVendorsCount wait...")
                }
                (withContext(Dispatchers.IO, VendorCountAwait(vendorList)) as Number).toInt()
            }
            val partnerConsentCount =
                (consentManager.gdprConsent as GdprConsentManager).partnerList.items.size
            val notifier = (consentManager.adsConfig as ConsentProcessor).notifier
            // Follows the same pattern as the vendor count: it reads the ready source, or else
            // waits on IO for PartnerCountAwait.
            val notifierCount = if (notifier.isReady()) {
                ((notifier.source as PartnersData).count.current() as Number).toInt()
            } else {
                val log = LogConfig.consentLog
                if (log.isEnabled) {
                    log.delegate.log(Level.FINE, "AGAP getPartnersCount wait...")
                }
                (withContext(Dispatchers.IO, PartnerCountAwait(notifier)) as Number).toInt()
            }
            // Analytics entries count only for EU or unknown users and are zero everywhere else.
            val analyticsCount = if (consentManager.privacySettings.isEuOrUnknown()) {
                AnalyticsData.values().size
            } else {
                0
            }
            val log = LogConfig.consentLog
            if (log.isEnabled) {
                log.delegate.log(
                    Level.FINE,
                    "Partners count: iab=$vendorCount, bool=$partnerConsentCount, agap=$notifierCount, analytics=$analyticsCount"
                )
            }
            // For example, iab=100, bool=5 and agap=20 outside the EU give 100+5+0+20 = 125.
            return vendorCount + partnerConsentCount + analyticsCount + notifierCount
        }
    }
}
