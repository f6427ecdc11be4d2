package drawing

import android.graphics.Path

/**
 * A DrawPath backed by an android.graphics.Path.
 */
class AndroidDrawPath(val path: Path = Path()) : DrawPath {

    override fun reset() {
        path.reset()
    }
}
