// Stand-in for Compose UI's Modifier.Node, whose chain links, kinds and coordinator the served
// desktop Compose jars keep internal: one node of a layout node's modifier chain.
package modifier

open class ChainNode {
    /** The kind bits of this node (see [NodeKinds]). */
    var kindSet = 0

    /** The kind bits of this node and every node after it toward the tail. */
    var aggregateKindSet = 0

    var parent: ChainNode? = null

    var child: ChainNode? = null

    var isAttached = false

    /** An insert or an update that happened while detached, sent when the node is attached. */
    var pendingInsert = false

    var pendingUpdate = false

    /** The coordinator that lays out and draws this node; a node is attached only once it has one. */
    var coordinator: InnermostCoordinator? = null

    /** Called once the node is attached to its layout node; nodes override it to start their work. */
    open fun onAttach() {
    }

    /** Called before the node leaves the chain; nodes override it to stop their work. */
    open fun onDetach() {
    }

    fun attach() {
        onAttach()
    }

    fun detach() {
        check(isAttached)
        onDetach()
        isAttached = false
    }
}
