package params

/**
 * The parameters that a screen's ViewModel factory is made from.
 */
interface ScreenParameters
