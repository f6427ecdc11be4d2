package J4

/**
 * What a mediator's load ended with, as its loader hands it on.
 */
interface MediatorResult
