package navigation

/**
 * Carries out navigation actions, for example on the activity's fragment manager.
 */
interface NavigationHandler {
    fun navigate(action: NavigationAction)
}
