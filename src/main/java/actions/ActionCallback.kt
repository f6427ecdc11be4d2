package actions

import io.reactivex.functions.Consumer

/**
 * Hands each value of a stream to [handler]. [kind] names the call site (4 the consent
 * screen's vendor list update, 5 the GDPR applies flag); every kind hands the value on alike.
 */
class ActionCallback(val kind: Int, private val handler: (Any) -> Any) : Consumer<Any> {
    override fun accept(value: Any) {
        handler(value)
    }
}
