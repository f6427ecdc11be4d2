package mediatorinit

import infoprovider.InfoSource

/**
 * Starts the mediator (AppLovin MAX) for the ads; [info] is the ad format source that the
 * mediator's loggers share.
 */
class MediatorInitializer(val info: InfoSource)
