// Stand-in for the Firebase Crashlytics app settings: when they expire, the session limits, the
// feature flags and the on-demand upload limits (uploads per minute, backoff base, backoff step in
// seconds).
package app.settings

import app.features.FeatureFlags

class AppSettings(
    val expiresAt: Long,
    val session: SessionSettings,
    val features: FeatureFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepSeconds: Int
)
