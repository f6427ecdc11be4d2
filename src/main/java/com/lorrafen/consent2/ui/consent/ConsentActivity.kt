/*
 * Hosts the consent screens by turning each ConsentUiState from the view model into a navigation
 * command. The view model is built from the consent manager and the intent's "mode" extra.
 * onCreate sets up, in order, the manager, the fragment factory, the theme and back handling, and
 * only then calls super.onCreate, because AndroidX builds restored fragments with the factory
 * already set. A process id saved with the instance state decides whether saved state is reused or
 * the flow restarts behind the splash. Navigation commands buffered in the manager's
 * navigationState are replayed on resume. Finishing waits for the splash to hide before returning
 * RESULT_OK.
 */
package com.lorrafen.consent2.ui.consent

import app.analytics.AdPrefsAnalytics as Analytics
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import animationlisteners.SimpleAnimationListener
import animations.AnimationsHelper
import com.moloco.sdk.internal.publisher.nativead.q_2
import app.consent3.ConsentManager
import logging.LogConfig as ConsentLog
import consentui.ConsentFragmentFactory
import app.consent.flow.ConsentOpenMode
import app.consent.flow.ConsentUiState
import app.consent.flow.ConsentViewModel
import adpreferences.AdPrefsCache
import app.text.ResourceProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lorrafen.consent2.R
import consentlauncher.ConsentLauncher
import android.app.Activity
import databinding.ActivityConsentBinding
import helpers.PrefsFactory
import java.util.logging.Level
import kotlin.system.exitProcess
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import navigation.ConsentNavigator
import navigation.NavigationCommands
import android.app.ActivityManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import transition.TransitionHolder

open class ConsentActivity : AppCompatActivity() {

    /**
     * Created on first use without locking; every access shown here happens in lifecycle callbacks
     * or in lifecycleScope.
     */
    val binding: ActivityConsentBinding
            by lazy(LazyThreadSafetyMode.NONE) {
                ActivityConsentBinding.inflate(layoutInflater)
            }

    /**
     * The factory runs on first access to viewModel, which is inside onCreate after consent is
     * assigned. A missing "mode" extra, or one that is not a ConsentOpenMode, falls back to
     * NORMAL.
     */
    val viewModel: ConsentViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ConsentViewModel(
                consent.consentFlow,
                intent.getSerializableExtra("mode") as? ConsentOpenMode ?: ConsentOpenMode.NORMAL,
                consent.module.consentController,
                ResourceProvider(applicationContext),
                AdPrefsCache()
            ) as T
        }
    }

    private val navigator: ConsentNavigator by lazy {
        ConsentNavigator(this, TransitionHolder())
    }

    lateinit var animationsHelper: AnimationsHelper

    lateinit var consent : ConsentManager

    public override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // If the factory throws IllegalArgumentException, restartApp never returns, so consent
            // is always assigned past this block.
            consent = ConsentManager.CONFIG_FACTORY.create()
        } catch (exception: IllegalArgumentException) {
            // The consent instance is not available in this process, so the app is started anew
            restartApp()
        }

        animationsHelper = AnimationsHelper(this)
        // The `!!` throws if the ActivityManager service is unavailable.
        supportFragmentManager.fragmentFactory = ConsentFragmentFactory(
            applicationContext,
            ContextCompat.getSystemService(this, ActivityManager::class.java)!!,
            consent,
            Analytics.CONFIG_FACTORY.create(),
            viewModel.adPrefsCache
        )

        // The theme attribute gives resourceId 0 when it names no style, and then the fixed style
        // id is used instead. It is applied before super.onCreate and before the binding is
        // inflated, so the inflated views use it.
        val themeValue = TypedValue()
        theme.resolveAttribute(R.attr.consentTheme, themeValue, true)
        val themeId = themeValue.resourceId
        setTheme(if (themeId > 0) themeId else 2132018475)

        // Back presses go to the view model instead of finishing the activity directly.
        onBackPressedDispatcher.addCallback {
            viewModel.onBack()
        }

        // A state saved by the same process is restored, anything else starts the flow from scratch
        val previousProcessPid = savedInstanceState?.getInt("processPid", -1)
        // Example: a bundle saved by pid 4120 and a current pid of 4120 reuse the state, hide the
        // splash at once and call startFlow with false. After a restart the pid differs, or the
        // bundle is null (null never equals an Int). super.onCreate(null) then drops the saved
        // fragments, startFlow gets true, and the splash shows only in NORMAL mode.
        if (previousProcessPid == Process.myPid()) {
            super.onCreate(savedInstanceState)
            viewModel.startFlow(this, false)
            setContentView(binding.root)
            setSplashVisible(visible = false)
        } else {
            super.onCreate(null)
            viewModel.startFlow(this, true)
            setContentView(binding.root)
            val openMode = intent.getSerializableExtra("mode") as? ConsentOpenMode
            setSplashVisible((openMode ?: ConsentOpenMode.NORMAL) == ConsentOpenMode.NORMAL)
        }

        // Observation starts only after the content view and splash are set up, so the first state
        // navigates inside an inflated layout.
        viewModel.state.observe(this, ::applyState)
    }

    /**
     * Restarts the app's launcher activity in a cleared new task, then kills the process. The
     * process exits even when the package has no launch intent.
     */
    private fun restartApp(): Nothing {
        val launchIntent =
            packageManager.getLaunchIntentForPackage(packageName)

        launchIntent?.let {
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(it)
        }
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    public final override fun onResumeFragments() {
        super.onResumeFragments()
        val proxyNavigator = consent.navigationState
        // Attaching the navigator first means commands issued during the replay go straight to it.
        proxyNavigator.navigator = navigator
        // Replays the commands buffered while no navigator was attached
        while (true) {
            val pendingCommands = proxyNavigator.pendingCommands
            if (pendingCommands.isEmpty()) {
                return
            }
            // A queue that empties normally returns above without logging; the loop breaks and
            // logs only when poll yields null on a queue that reported itself non-empty.
            val command = pendingCommands.poll() ?: break
            proxyNavigator.navigate(command)
        }
        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(Level.CONFIG, "[ProxyBufferedNavigator] navigation command can't be null")
        }
    }

    public final override fun onPause() {
        // Detached before super.onPause, so commands sent while paused stay in navigationState
        // until the next onResumeFragments.
        consent.navigationState.navigator = null
        super.onPause()
    }

    public final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate to tell a same-process recreation from a restored process.
        outState.putInt("processPid", Process.myPid())
    }

    /**
     * Each state maps to exactly one navigation command, except Completed, which ends the
     * activity.
     */
    private fun applyState(state: ConsentUiState) {
        when (state) {
            is ConsentUiState.Completed ->
                finishConsentFlow()

            is ConsentUiState.RegionUnspecified ->
                navigator.navigate(NavigationCommands.RegionUnspecified(state.requestCode))

            is ConsentUiState.RegionSpecified ->
                if (state.isEuropeanUser) {
                    navigator.navigate(NavigationCommands.RegionEuropean(state.openMode))
                } else {
                    navigator.navigate(NavigationCommands.RegionNonEuropean)
                }

            is ConsentUiState.Gdpr ->
                navigator.navigate(NavigationCommands.Gdpr(state.openMode, state.isUpdate))

            is ConsentUiState.Error ->
                navigator.navigate(NavigationCommands.Error(state.hasInternetError))
        }
    }

    open fun finishConsentFlow() {
        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(Level.FINE, "[ConsentActivity] Consent flow finished")
        }

        // The coroutine is tied to the activity's lifecycle; if the activity is destroyed before
        // the splash finishes hiding, no result is set.
        lifecycleScope.launch {
            awaitSplashHidden()
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    suspend fun awaitSplashHidden() {
        // Suspends until the hide animation's callback fires; a splash that is not visible returns
        // at once.
        if (binding.easySplash.visibility == View.VISIBLE) {
            suspendCancellableCoroutine<Unit> { continuation ->
                animationsHelper.hide(binding.easySplash) { continuation.resume(Unit) }
            }
        }
        // The empty block only ensures the caller continues on the main dispatcher before
        // setResult and finish.
        withContext(Dispatchers.Main) { }
    }

    fun setSplashVisible(visible: Boolean) {
        if (visible) {
            q_2.P1(this, PrefsFactory.resolveColor(this, R.attr.consentStatusBarColor))
            animationsHelper.show(binding.easySplash)
        } else {
            // Hiding either animates the visible splash out and shows the content in its callback,
            // or clears any pending animation and shows the content at once.
            if (binding.easySplash.visibility == View.VISIBLE) {
                animationsHelper.hide(binding.easySplash) { showContent() }
            } else {
                binding.easySplash.clearAnimation()
                showContent()
            }
        }
    }

    fun showContent() {
        // Unless the boolean resource is set, the app splash icon is taken from the theme
        // attribute, with a fixed drawable when it resolves to 0.
        if (!resources.getBoolean(2131034116)) {
            val iconValue = TypedValue()
            theme.resolveAttribute(R.attr.consentSplashIcon, iconValue, true)
            val iconId = iconValue.resourceId
            binding.appSplash.setImageResource(if (iconId <= 0) 2131099801 else iconId)
            animationsHelper.show(binding.appSplash)
        }

        val contentRoot = binding.content.root
        // Content that is already visible is not animated again; the listener makes it visible.
        if (contentRoot.visibility != View.VISIBLE) {
            val animation = AnimationUtils.loadAnimation(
                animationsHelper.context,
                if (animationsHelper.useAlternativeAnimation) R.anim.consent_content_in_alternative else R.anim.consent_content_in
            )
            animation.setAnimationListener(SimpleAnimationListener { contentRoot.visibility = View.VISIBLE })
            contentRoot.startAnimation(animation)
        }

        q_2.P1(this, null)
    }

    companion object {

        const val DEFAULT_CODE: Int = 0

        /**
         * Opens the consent screens over [activity] in [mode].
         */
        @JvmStatic
        fun show(activity: Activity, mode: ConsentOpenMode) = ConsentLauncher.open(activity, mode)

    }

}
