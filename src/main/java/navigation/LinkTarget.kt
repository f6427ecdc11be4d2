package navigation

/**
 * A web page that a consent link opens, with the string resource of its title.
 */
interface LinkTarget {
    val url: String
    val titleResId: Int
}
