// Stand-in for Compose UI's node kind helpers, which the served desktop Compose jars keep internal:
// the kind bits of an element, and the invalidation of a node's layout node by its kinds; and the
// diff's snake length.
package modifier

import common.FocusEventNode
import common.FocusPropsNode
import common.FocusTarget
import keyinput.KeyInputNode
import modifierlocal.LocalProvidingNode
import rotary.RotaryInputNode

object NodeKinds {
    /** The kind bits of an element from the node roles it implements; 1 is every element. */
    @JvmStatic
    fun kindSetOf(element: Any): Int {
        var kinds = 1
        if (element is MeasuringNode) kinds = kinds or 2
        if (element is DrawingNode) kinds = kinds or 4
        if (element is SemanticsProvidingNode) kinds = kinds or 8
        if (element is PointerInputNode) kinds = kinds or 0x10
        if (element is LocalProvidingNode) kinds = kinds or 0x20
        if (element is ParentDataNode) kinds = kinds or 0x40
        if (element is PlacementAwareNode) kinds = kinds or 0x80
        if (element is PositionAwareNode) kinds = kinds or 0x100
        if (element is IntermediateLayoutNode) kinds = kinds or 0x200
        if (element is FocusTarget) kinds = kinds or 0x400
        if (element is FocusPropsNode) kinds = kinds or 0x800
        if (element is FocusEventNode) kinds = kinds or 0x1000
        if (element is KeyInputNode) kinds = kinds or 0x2000
        if (element is RotaryInputNode) kinds = kinds or 0x4000
        return kinds
    }

    /**
     * Asks the node's layout node to measure, draw or rebuild semantics again, for the kinds that
     * the node has; [phase] is 0 for an update, 1 for an insert and 2 for a removal.
     */
    @JvmStatic
    fun invalidate(node: ChainNode, phase: Int) {
        val layoutNode = node.coordinator?.layoutNode ?: return
        val kinds = node.kindSet
        if (kinds and (2 or 0x40 or 0x200) != 0) layoutNode.needsMeasure = true
        if (kinds and 4 != 0) layoutNode.needsDraw = true
        if (kinds and 8 != 0) layoutNode.needsSemantics = true
        layoutNode.lastPhase = phase
    }

    /** The matching run of a snake [startX, startY, endX, endY, reverse]: the shorter span. */
    @JvmStatic
    fun diagonalSize(snake: IntArray): Int = minOf(snake[2] - snake[0], snake[3] - snake[1])
}
