package state

/**
 * A state of the ads' initialization, which a CompatUtils subclass tells apart with matches.
 */
interface InitState
