// Stand-in for the feature flags of the Firebase Crashlytics settings.
package app.features

class FeatureFlags(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)
