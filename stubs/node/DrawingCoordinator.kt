// Stand-in for Compose UI's node coordinator: it draws its node's content onto a canvas.
package node

import graphics.DrawCanvas

interface DrawingCoordinator {
    fun drawContent(canvas: DrawCanvas)
}
