package navigation

/**
 * Closes the screen on top by popping the fragment back stack.
 */
object CloseScreen : NavigationAction()
