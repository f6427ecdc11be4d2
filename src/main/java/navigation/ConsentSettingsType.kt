package navigation

/**
 * How the ad preferences page opens. [value] goes into the fragment's arguments.
 */
enum class ConsentSettingsType(val value: Int) {
    DEFAULT(0)
}
