// Stand-in for the HTTP client inside the Moloco SDK: [b] the engine's scope, [k] its attributes,
// [m] its configuration.
package ve

import Ie.b_2
import kotlinx.coroutines.CoroutineScope

class d_2(@JvmField val b: CoroutineScope) {
    @JvmField val k = b_2()
    @JvmField val m = Config()

    /** [b] holds each plug-in's configuration block under its key. */
    class Config {
        @JvmField val b = LinkedHashMap<String, Any>()
    }
}
