// Stand-in for the Moloco SDK's mapping from an ad renderer error to the error its show listener
// gets.
package xb

object g_2 {
    @JvmStatic
    fun f(error: Any): String = error.toString()
}
