package com.lorrafen.consent2.ui.splash

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import app.consent2.SplashConsentActivity

/**
 * Lifecycle observer that forwards the observed lifecycle callback to a [SplashConsentActivity].
 *
 * @property splashActivity The activity notified on the callback.
 */
class SplashConsentLifecycleObserver(private val splashActivity: SplashConsentActivity) : DefaultLifecycleObserver {
    /**
     * Forwards every call to the activity; the owner argument is not used.
     */
    override fun onResume(owner: LifecycleOwner) {
        splashActivity.handleLifecycleEvent()
    }
}
