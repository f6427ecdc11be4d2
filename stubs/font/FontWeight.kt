// Stand-in for Compose UI's FontWeight (androidx.compose.ui.text.font): a weight from 1 to 1000.
package font

data class FontWeight(val value: Int) : Comparable<FontWeight> {

    override fun compareTo(other: FontWeight): Int = value.compareTo(other.value)

    companion object {
        /** Normal weight, 400. */
        @JvmField
        val DEFAULT = FontWeight(400)

        /** 600: from here on a weight counts as bold. */
        @JvmField
        val BOLD_THRESHOLD = FontWeight(600)
    }
}
