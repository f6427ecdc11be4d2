package navigation

/**
 * How the privacy settings page opens: [DEFAULT] at its start, [NEW_LINK] at its preferences.
 * [value] goes into the fragment's arguments.
 */
enum class ConsentScreenType(val value: Int) {
    DEFAULT(0),
    NEW_LINK(1);

    companion object {
        fun of(value: Int): ConsentScreenType = values().firstOrNull { it.value == value } ?: DEFAULT
    }
}
