// Stand-in for Compose runtime's ComposerImpl (androidx.compose.runtime): restart groups by key,
// with the values seen in them, so that a group whose inputs did not change is skipped, and a
// restart scope per group that holds the block which composes it again.
package runtime

class UiComposerImpl : UiComposer {

    /** The values seen in each group, by group key, in the order changed was called. */
    val groupValues = HashMap<Int, MutableList<Any?>>()
    val scopes = HashMap<Int, RestartScope>()
    private val stack = ArrayList<Group>()

    private class Group(val key: Int, val previous: MutableList<Any?>?, val seen: MutableList<Any?>) {
        var changed = previous == null
    }

    fun startRestartGroup(key: Int): UiComposer {
        stack.add(Group(key, groupValues[key], ArrayList()))
        return this
    }

    /** True when value differs from the one at the same place in this group's last run. */
    fun changed(value: Any?): Boolean {
        val group = stack.last()
        val index = group.seen.size
        group.seen.add(value)
        val previous = group.previous
        val differs = previous == null || index >= previous.size || previous[index] != value
        if (differs) {
            group.changed = true
        }
        return differs
    }

    /** True when this group ran before and none of its values changed. */
    fun isSkipping(): Boolean = !stack.last().changed

    fun skipToGroupEnd() {
        val group = stack.last()
        group.previous?.let { group.seen.addAll(it.drop(group.seen.size)) }
    }

    /** Ends the group, and returns its scope, whose block composes the group again. */
    fun endRestartGroup(): RestartScope? {
        val group = stack.removeAt(stack.size - 1)
        groupValues[group.key] = group.seen
        return scopes.getOrPut(group.key) { RestartScope() }
    }

    /** The block that composes a group again, with the composer and the changed flags. */
    class RestartScope {
        var updateBlock: ((UiComposer, Int) -> Unit)? = null
    }
}
