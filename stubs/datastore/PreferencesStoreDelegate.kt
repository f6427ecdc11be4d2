// Stand-in for AndroidX DataStore's preferences-store delegate (internal to DataStore): the name
// that the store's file is made from.
package datastore

class PreferencesStoreDelegate(val name: String)
