// Stand-in for Compose UI's focus manager: moving focus in a direction says whether it moved.
package focus

interface FocusController {
    fun moveFocus(direction: FocusDirections): Boolean
}
