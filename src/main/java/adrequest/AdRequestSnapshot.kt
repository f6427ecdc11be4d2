package adrequest

/**
 * A request's key with a copy of its parameters.
 */
data class AdRequestSnapshot(val key: String, val parameters: Map<String, Any?>)
