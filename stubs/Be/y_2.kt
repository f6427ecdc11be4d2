// Stand-in for the key under which the HTTP client inside the Moloco SDK lists its installed
// plug-ins.
package Be

object y_2 {
    @JvmField
    val a = "installed-plugins"
}
