package autoconfig

/**
 * The A/B auto-config: the group to give each test key that has none, and how long (seconds
 * after the session start) a group set by other means is waited for.
 */
class FlowSink(val groups: Map<String, String>, val timeout: Long) {
    override fun toString(): String = "FlowSink(groups=$groups, timeout=$timeout)"
}
