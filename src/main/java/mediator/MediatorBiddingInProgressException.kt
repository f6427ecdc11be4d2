package mediator

/**
 * Thrown when an ad is asked for while the mediator's bidding is still running.
 */
class MediatorBiddingInProgressException : IllegalStateException("Mediator bidding in progress")
