package navigation

/**
 * A step that a [NavigationHandler] carries out on the consent screens: open a fragment or an
 * activity, or close the screen on top.
 */
abstract class NavigationAction
