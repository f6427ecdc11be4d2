// Stand-in for AndroidX Lifecycle's CreationExtras (lifecycle 2.5; the served lifecycle is 2.3):
// values keyed by name that a ViewModel factory reads when it creates a ViewModel.
package androidx.lifecycle.viewmodel

class CreationExtras(val values: Map<String, Any?>) {

    operator fun get(key: String): Any? = values[key]
}
