/*
 * Carries out navigation actions in the consent activity's fragment container. A close pops the
 * back stack, and an opened activity just starts its intent. An opened fragment is added on top,
 * with a transition chosen from the current screen and the target class. Each fragment transaction
 * goes on the back stack, so a later close reverses it.
 */
package navigation

import app.consent.adprefs.AdPrefsFragment
import androidx.appcompat.app.AppCompatActivity
import browser.BrowserFragment
import com.lorrafen.consent2.R
import com.lorrafen.consent2.ui.consent.ConsentActivity
import logging.LogConfig as ConsentLogger
import app.consent.termsoptions.TermsOptionsFragment as OptionsFragment
import app.dispatch2.AdPartnersFragment as PartnersFragment
import nordavia.NordaViaFragment
import transition.TransitionHolder
import java.util.logging.Level

internal class ConsentNavigator(
    activity: ConsentActivity,
    private val transitionHolder: TransitionHolder
) : NavigationHandler {

    /**
     * Kept as AppCompatActivity; the splash step casts it back to ConsentActivity, which the
     * constructor parameter ensures.
     */
    private val activity: AppCompatActivity = activity

    override fun navigate(action: NavigationAction) {
        when (action) {
            CloseScreen -> {
                // With an empty back stack there is nothing to pop, so this case is only logged.
                if (activity.supportFragmentManager.backStackEntryCount > 0) {
                    activity.supportFragmentManager.popBackStack()
                } else {
                    val level = Level.WARNING
                    if (ConsentLogger.isEnabled) {
                        ConsentLogger.logger.log(level, "[Navigator] can't close fragment, back stack is empty")
                    }
                }
            }

            is OpenFragment -> {
                // Null means no screen is shown yet; that case gets no animation and also hides
                // the splash below.
                val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
                val currentScreen = fragment?.let {
                    it::class
                }
                val nextScreen = action.screen
                // The first screen is shown without animation
                val transition = if (currentScreen == null) {
                    Animation.NONE
                } else {
                    // Chosen by target class alone, e.g. moving from any shown screen to
                    // BrowserFragment slides; unlisted classes get none.
                    when (nextScreen) {
                        OptionsFragment::class,
                        PartnersFragment::class -> Animation.CIRCLE

                        BrowserFragment::class -> Animation.SLIDE

                        NordaViaFragment::class,
                        AdPrefsFragment::class -> Animation.FADE

                        else -> Animation.NONE
                    }
                }
                val transaction = activity.supportFragmentManager.beginTransaction()
                    .apply {
                        when (transition) {
                            // The arguments are enter, exit, pop-enter and pop-exit, so the last
                            // two play when CloseScreen pops this entry.
                            Animation.CIRCLE ->
                                setCustomAnimations(
                                    R.anim.no_anim,
                                    R.anim.fade_out,
                                    R.anim.default_slide_in,
                                    R.anim.default_slide_out
                                )

                            Animation.SLIDE ->
                                setCustomAnimations(
                                    R.anim.default_append_in,
                                    R.anim.fade_out_no_delay,
                                    R.anim.fade_out_no_delay,
                                    R.anim.default_append_out
                                )

                            Animation.FADE ->
                                setCustomAnimations(
                                    R.anim.default_nonc_slide_in,
                                    R.anim.default_nonc_slide_out,
                                    R.anim.default_nonc_slide_in,
                                    R.anim.default_nonc_slide_out
                                )

                            Animation.NONE -> Unit
                        }
                        setReorderingAllowed(true)
                        add(R.id.fragment_container, action.screen.java, action.args)
                        addToBackStack(null)
                        // The old fragment leaves in the same transaction, so one screen stays in
                        // the container; a pop brings it back.
                        fragment?.let {
                            this.remove(it)
                            this.hide(it)
                        }

                    }

                // commit is scheduled rather than run immediately, so the splash is hidden before
                // the new fragment appears.
                transaction.commit()
                // The first screen takes the place of the splash.
                if (currentScreen == null) (activity as ConsentActivity).setSplashVisible(false)
            }

            is OpenActivity -> {
                activity.startActivity(action.intent)
            }
        }
    }
}
