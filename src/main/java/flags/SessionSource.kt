package flags

/**
 * Whether a campaign's show that a session missed is made up later.
 */
interface SessionSource {
    val enabled: Boolean
}
