package args

/**
 * The arguments that a screen's ViewModel factory is made from.
 */
interface ScreenArguments
