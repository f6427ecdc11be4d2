package consentnav

import consent.navigation.ConsentNavigator
import navigation.NavigatorHolder

/**
 * The navigator handed to the view models of the consent screens.
 */
class ConsentNavigation(navigator: ConsentNavigator) : NavigatorHolder(navigator)
