package drawing

/**
 * A path that commands are drawn into.
 */
interface DrawPath {

    /** Clears every contour, so that the next command starts an empty path. */
    fun reset()
}
