package banner.overlay

/**
 * A place in the window that holds a banner and what is laid over it.
 */
interface AdContainer
