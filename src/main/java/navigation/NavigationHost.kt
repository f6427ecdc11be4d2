package navigation

/**
 * Receives the navigation events of the consent flow.
 */
interface NavigationHost {
    fun handleEvent(event: NavigationAction)
}
