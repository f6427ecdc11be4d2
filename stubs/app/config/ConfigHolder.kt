// Stand-in for a Firebase Crashlytics component that the delegate of kind 10 holds; the code reads
// nothing from it.
package app.config

class ConfigHolder
