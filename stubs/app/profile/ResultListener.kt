// Stand-in for the diagnostics callback of AndroidX ProfileInstaller in the shape this code
// implements: the installer reports each install result code, with its data, and a compressed
// profile.
package app.profile

interface ResultListener {
    fun onInstallResult(i: Int, o: Any?)

    fun onDiagnosticProfileCompressed()
}
