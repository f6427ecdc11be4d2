// Stand-in for Firebase Crashlytics' settings request: what the app asks its settings for; nothing is
// fetched.
package settings

class SettingsRequest
