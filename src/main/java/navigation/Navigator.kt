package navigation

/**
 * What a screen's view model is given to move between the consent screens.
 */
interface Navigator
