package ads2

import modifier.ChainElement
import modifier.ChainNode
import vectors.ElementVector

/**
 * The node form's diff cursor, which [AdsManager.applyDiff] keeps in `stateHolder`: the node that
 * the replay stands on while it walks up the chain, the kinds gathered on the way, and the element
 * lists before and after the change.
 */
class ChainDiffer(
    val owner: AdsManager,
    var node: ChainNode,
    var aggregateKindSet: Int,
    var before: ElementVector,
    var after: ElementVector
) {
    /**
     * Inserts a node for the new element at [index] as the parent of the current node, moves the
     * cursor onto it and adds its kinds to the aggregate.
     */
    fun insert(index: Int) {
        val inserted = AdsManager.insertParent(after.content[index] as ChainElement, node)
        node = inserted
        aggregateKindSet = aggregateKindSet or inserted.kindSet
        inserted.aggregateKindSet = aggregateKindSet
    }
}
