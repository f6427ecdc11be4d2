// Stand-in for Compose UI's InnerNodeCoordinator: the coordinator of a layout node's own content,
// which holds the tail of its modifier chain.
package modifier

class InnermostCoordinator(val layoutNode: TreeNode) {
    /** The chain's last node, always attached to this coordinator. */
    val tailNode: ChainNode = object : ChainNode() {
        override fun toString() = "<tail>"
    }

    init {
        tailNode.coordinator = this
    }
}
