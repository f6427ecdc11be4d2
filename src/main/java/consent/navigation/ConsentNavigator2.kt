/*
 * Keeps a back stack of consent screens in step with a navigation host and tracks an impression
 * event for whichever screen is on top after each navigation. Every open method pushes a
 * BackStackEntry first and then calls handleEvent, which forwards the event to the host and then
 * reads the stack top. popBack and closeGroup remove entries and, when nothing more can be popped,
 * emit on done. groupOf sorts screen classes into consent groups so closeGroup can drop the GDPR
 * screens above the nearest screen of another group.
 */
package consent.navigation

import analytics.EventBuilder
import android.os.Bundle
import app.consent.LazyConsentViewModel
import app.consent.adprefs.AdPrefsFragment
import app.consent.terms.TermsFragment
import app.consent.termsoptions.TermsOptionsFragment
import app.consent.ui.ConsentAdsPage
import app.consent.ui.ConsentDefaultTarget
import app.consent.ui.ConsentOptionsTarget
import app.consent.ui.NavigationTarget
import app.consent.ui2.PrivacySettingsFragment
import app.dispatch2.AdPartnersFragment
import browser.BrowserFragment
import logging.LogConfig
import core.BackStackEntry
import debug.InternalLogger
import java.util.ArrayDeque
import java.util.logging.Level
import kotlin.reflect.KClass
import navigation.ConsentScreenType
import navigation.ConsentSettingsType
import navigation.NavigationAction as NavigationEvent
import navigation.NavigationHost
import navigation.NavigationState as NavigationHostImpl
import navigation.OpenFragment
import navigation.CloseScreen as PopBack
import nordavia.NordaViaFragment
import signals.ConsentSource
import consent.navigation.NavigatorConfig as ConsentTracker
import tracking.EventTracker

internal class ConsentNavigator2(
    host: NavigationHostImpl,
    private val tracker: ConsentTracker
) : ConsentNavigator {
    private val host: NavigationHost = host

    /**
     * ArrayDeque used as a stack: push and peek work on the head, so the top is the most recently
     * opened screen.
     */
    val backStack = ArrayDeque<BackStackEntry>()

    /**
     * Emits Unit when the consent flow should end, from popBack on the last entry and from
     * closeGroup.
     */
    override val done = ConsentSource()

    override fun openPage(page: NavigationTarget) {
        // ConsentAdsPage is matched by type and the two targets by equality; the event is sent
        // with null arguments.
        val kClass = when (page) {
            is ConsentAdsPage -> LazyConsentViewModel::class
            ConsentOptionsTarget -> TermsOptionsFragment::class
            ConsentDefaultTarget -> TermsFragment::class
        }
        val event = OpenFragment(kClass, null)
        // Pushed before handleEvent so the impression is tracked for this new screen rather than
        // the previous top.
        backStack.push(BackStackEntry(kClass, null))
        handleEvent(event)
    }

    override fun handleEvent(event: NavigationEvent) {
        host.handleEvent(event)

        // Runs after every event, including PopBack, so revealing an earlier screen tracks its
        // impression again; an empty stack tracks nothing.
        backStack.peek()?.let { entry ->
            // track impression
            when (val kClass = entry.kClass) {
                TermsFragment::class -> {
                    // Signals from the tracker's sink are added to the builder before build, then
                    // the event is sent to EventTracker; the other tracked branches follow the
                    // same pattern.
                    EventBuilder("gdpr_terms_impression")
                        .also { tracker.sink.collectSignals(it) }
                        .build()
                        .also { EventTracker.track(it) }
                }

                TermsOptionsFragment::class -> {
                    EventBuilder("gdpr_terms_options_impression")
                        .also { tracker.sink.collectSignals(it) }
                        .build()
                        .also { EventTracker.track(it) }
                }

                LazyConsentViewModel::class -> {
                    EventBuilder("gdpr_ads_impression")
                        .also { tracker.sink.collectSignals(it) }
                        .build()
                        .also { EventTracker.track(it) }
                }

                AdPrefsFragment::class -> {
                    EventBuilder("gdpr_ads_preferences_impression")
                        .also { tracker.sink.collectSignals(it) }
                        .build()
                        .also { EventTracker.track(it) }
                }

                AdPartnersFragment::class -> {
                    EventBuilder("gdpr_ads_partners_impression")
                        .also { tracker.sink.collectSignals(it) }
                        .build()
                        .also { EventTracker.track(it) }
                }

                NordaViaFragment::class -> {
                    EventBuilder("gdpr_ads_learnmore_impression")
                        .also { tracker.sink.collectSignals(it) }
                        .build()
                        .also { EventTracker.track(it) }
                }

                PrivacySettingsFragment::class, BrowserFragment::class -> {
                    // no impression is tracked for these screens
                }

                else -> {
                    // Screens outside the list only log a warning, and only when the logger is
                    // enabled.
                    val logger = LogConfig.logger
                    val level = Level.WARNING
                    if (logger.enabled) {
                        logger.delegate.log(level, "[ConsentNavigator] fragment impression wasn't handled, class=$kClass")
                    }
                }
            }
        }
    }

    override fun popBack(): Boolean {
        // The last entry is never popped: with one entry left, done is emitted and false returned
        // so the caller knows nothing was removed.
        if (backStack.size > 1) {
            backStack.pop()
            handleEvent(PopBack)
            return true
        }
        done.emit(Unit)
        return false
    }

    override fun closeGroup() {
        InternalLogger.trace(1, "closeGroup")
        if (backStack.isNotEmpty()) {
            // Checks whether any entry lies outside the GDPR group; NordaViaFragment maps to
            // UNDEFINED, so it counts as outside too.
            val first = backStack.firstOrNull { groupOf(it.kClass) != 1 }
            if (first != null) {
                while (backStack.isNotEmpty()) {
                    val kClass = backStack.peek()?.kClass
                    // Pops GDPR screens until a screen of another group is on top, e.g. a stack of
                    // AdPrefs, Terms, PrivacySettings from the top ends with PrivacySettings
                    // showing; a false popBack ends the loop.
                    if (kClass != null && groupOf(kClass) == 1) {
                        val popBack = popBack()
                        if (popBack) {
                            continue
                        } else {
                            break
                        }
                    }
                    return
                }
                return
            }
        }
        // Reached when the stack is empty or holds only GDPR screens: the whole stack is dropped
        // and done emitted, without sending PopBack events to the host.
        backStack.clear()
        done.emit(Unit)
    }

    override fun openAdsPreferences(mode: ConsentSettingsType) {
        val kClass = AdPrefsFragment::class
        // The mode's value goes under KEY_OPEN_MODE in the fragment arguments; the stack entry
        // itself stores no arguments.
        val args = Bundle().apply { putInt("KEY_OPEN_MODE", mode.value) }
        val event = OpenFragment(kClass, args)
        backStack.push(BackStackEntry(kClass, null))
        handleEvent(event)
    }

    override fun openSettings(mode: ConsentScreenType) {
        val kClass = PrivacySettingsFragment::class
        val args = Bundle().apply { putInt("KEY_OPEN_MODE", mode.value) }
        val event = OpenFragment(kClass, args)
        backStack.push(BackStackEntry(kClass, null))
        handleEvent(event)
    }

    override fun openUrl(title: String?, url: String) {
        val kClass = BrowserFragment::class
        val args = Bundle().apply {
            putString("KEY_URL", url)
            putString("KEY_TITLE", title)
        }
        val event = OpenFragment(kClass, args)
        backStack.push(BackStackEntry(kClass, null))
        handleEvent(event)
    }

    companion object {
        private const val UNDEFINED = 0
        private const val GDPR_GROUP = 1
        private const val EXPORT_GROUP = 3
        private const val CCPA_GROUP = 2

        /**
         * Returns GDPR_GROUP for the core consent screens, EXPORT_GROUP for privacy settings and
         * CCPA_GROUP for the browser; any other class logs a warning and yields UNDEFINED.
         */
        private fun groupOf(kClass: KClass<*>): Int = when (kClass) {
            LazyConsentViewModel::class,
            TermsFragment::class,
            TermsOptionsFragment::class,
            AdPrefsFragment::class,
            AdPartnersFragment::class -> GDPR_GROUP
            PrivacySettingsFragment::class -> EXPORT_GROUP
            BrowserFragment::class -> CCPA_GROUP
            else -> {
                val logger = LogConfig.logger
                val level = Level.WARNING
                if (logger.enabled) {
                    logger.delegate.log(level, "[ConsentNavigator] consent group is not defined for class=$kClass")
                }
                UNDEFINED
            }
        }
    }
}
