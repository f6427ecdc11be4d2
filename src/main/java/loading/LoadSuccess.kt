package loading

/**
 * A mediator load that gave an ad, with the log of the waterfall that filled it.
 */
class LoadSuccess(val ad: Any, val loadingLog: String?)
