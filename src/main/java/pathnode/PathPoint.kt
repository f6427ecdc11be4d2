package pathnode

/**
 * A mutable point that path rendering moves as it walks the commands.
 */
class PathPoint(var x: Float = 0f, var y: Float = 0f) {

    fun reset() {
        x = 0f
        y = 0f
    }
}
