package infoprovider

/**
 * Where an ads logger reads one part of its event parameters: the connection manager, the
 * application's resources, a format's post-bid config, or the ad format code that the mediator's
 * loggers share.
 */
class InfoSource(val source: Any?)
