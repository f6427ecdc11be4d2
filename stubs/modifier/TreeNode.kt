// Stand-in for Compose UI's LayoutNode, which the served desktop Compose jars keep internal: the
// node of the layout tree that a modifier chain belongs to, with what it must redo.
package modifier

class TreeNode {
    var needsMeasure = false

    var needsDraw = false

    var needsSemantics = false

    /** The phase of the last invalidation: 0 update, 1 insert, 2 removal. */
    var lastPhase = -1
}
