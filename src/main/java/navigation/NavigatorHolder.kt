package navigation

import consent.navigation.ConsentNavigator as ScreenNavigator

/**
 * Base [Navigator] that holds a [ScreenNavigator].
 */
abstract class NavigatorHolder(val navigator: ScreenNavigator) : Navigator
