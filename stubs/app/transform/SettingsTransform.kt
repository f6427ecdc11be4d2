// Stand-in for the Firebase Crashlytics settings transforms. Kind 7 gives the default settings,
// kind 8 reads version 3 of the settings JSON.
package app.transform

import app.features.FeatureFlags
import app.settings.AppSettings
import app.settings.SessionSettings

class SettingsTransform(val kind: Int) {

    companion object {
        /**
         * Settings that hold for an hour from now: 8 custom exception events per session, reports
         * collected, no ANRs or build ids, 10 uploads per minute, backoff base 1.2, step 60 s.
         */
        @JvmStatic
        fun defaultSettings(current: SettingsTransform): AppSettings {
            return AppSettings(
                System.currentTimeMillis() + 3600 * 1000L,
                SessionSettings(8),
                FeatureFlags(true, false, false),
                10.0,
                1.2,
                60
            )
        }
    }
}
