// Stand-in for Compose UI's ModifierNodeElement: an element that creates its own node and updates it
// when the chain is diffed.
package modifier

abstract class ElementWithNode : ChainElement {
    abstract fun create(): ChainNode

    /** Updates [node] for this element; a different node returned replaces it. */
    abstract fun update(node: ChainNode): ChainNode

    /** Whether an update invalidates the node at once. */
    open fun autoInvalidate(): Boolean = true
}
