// Stand-in for Compose UI's FontSynthesis (androidx.compose.ui.text.font), an int value class: 0
// none, 1 all, 2 weight only, 3 style only.
package font

object FontSynthesis {

    @JvmStatic
    fun isSame(first: Int, second: Int): Boolean = first == second
}
