package com.lorrafen.consent2.ui.splash

import androidx.lifecycle.LifecycleOwner as A_2
import androidx.lifecycle.DefaultLifecycleObserver as g_2
import app.consent2.SplashConsentActivity

/**
 * Lifecycle observer that forwards the observed lifecycle callback to a [SplashConsentActivity].
 *
 * @property splashActivity The activity notified on the callback.
 */
class SplashConsentLifecycleObserver(private val splashActivity: SplashConsentActivity) : g_2 {
    /**
     * Forwards every call to the activity; the owner argument is not used.
     */
    override fun onResume(owner: A_2) {
        splashActivity.handleLifecycleEvent()
    }
}
