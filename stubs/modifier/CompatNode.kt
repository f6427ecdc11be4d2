// Stand-in for Compose UI's BackwardsCompatNode: the node that holds an element that creates no node
// of its own.
package modifier

class CompatNode : ChainNode() {
    var element: ChainElement? = null

    /** Whether the element has been set up on this node. */
    var initialized = false

    /** The modifier-local keys that the element has read. */
    var readKeys: HashSet<Any> = HashSet()

    /** Undoes [initialize] before the element is swapped. */
    fun release() {
        readKeys.clear()
        initialized = false
    }

    fun initialize(duringAttach: Boolean) {
        check(isAttached || duringAttach)
        initialized = true
    }

    override fun toString(): String = element.toString()
}
