// Stand-in for the user agent plug-in's logger in the HTTP client inside the Moloco SDK.
package Be

object j0_2 {
    @JvmField
    val a = g_2.Log("Be.UserAgent")
}
