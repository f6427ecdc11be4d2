// Stand-in for Firebase Crashlytics' data collection arbiter, which the settings form of
// ads2.AdsManager is handed.
package crashlytics

class CollectionArbiter
