package cycle

/**
 * The properties of one ad cycle, handed on with its report when the cycle ends.
 */
class AdCyclePropertiesHolder(val properties: Map<String, Any?>)
