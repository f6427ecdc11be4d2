package actions

import app.support.AdapterDelegate

/**
 * What a subscription does with each value, by [kind]: 28, an AdapterDelegate that follows the
 * consent modules' changes keeps the last one as its target.
 */
class ActionRunner(private val receiver: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            28 -> (receiver as AdapterDelegate).target = value
            else -> throw IllegalArgumentException("No action of kind $kind")
        }
    }
}
