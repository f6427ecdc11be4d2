package mediator

/**
 * Thrown when an ad is asked for while the mediator's main load is still running.
 */
class MediatorMainInProgressException : IllegalStateException("Mediator main load in progress")
