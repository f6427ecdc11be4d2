// Stand-in for the Moloco SDK's default settings, shared by all config selections.
package defaults

class DefaultSettings private constructor() {

    companion object {
        @JvmField
        val instance = DefaultSettings()
    }
}
