package app.ads.config

import app.events.ConsentInterceptorTarget

/** Forwards each config to the receiver. */
class ConsentFunctionReference(
    private val receiver: ConsentInterceptorTarget
) : (AdsConfig, Any?) -> Unit {
    /**
     * The second argument is ignored; only the config reaches the receiver.
     */
    override fun invoke(config: AdsConfig, continuation: Any?) {
        receiver.accept(config)
    }
}
