// Stand-in for Compose Foundation's bring-into-view tracker: the layout coordinates of the node
// while it is placed.
package gestures

import androidx.compose.ui.layout.LayoutCoordinates

class ScrollBoundsTracker {
    var coordinates: LayoutCoordinates? = null
}
