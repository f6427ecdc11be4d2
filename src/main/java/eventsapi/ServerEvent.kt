package eventsapi

import android.os.Bundle

/**
 * One server-side event: its name and parameters.
 */
class ServerEvent(val name: String, val parameters: Bundle) {
    override fun toString(): String = "ServerEvent(name=$name, parameters=$parameters)"
}
