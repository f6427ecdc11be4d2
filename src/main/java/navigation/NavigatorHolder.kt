package navigation

import screens.ScreenNavigator

/**
 * Base [Navigator] that holds a [ScreenNavigator].
 */
abstract class NavigatorHolder(val navigator: ScreenNavigator) : Navigator
