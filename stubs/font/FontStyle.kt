// Stand-in for Compose UI's FontStyle (androidx.compose.ui.text.font), an int value class: 0 is
// normal, 1 italic.
package font

object FontStyle {

    @JvmStatic
    fun isSame(first: Int, second: Int): Boolean = first == second
}
