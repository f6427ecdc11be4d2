package R4

/**
 * What a load is started with: the attempt of the load cycle that it belongs to.
 */
data class LoadParams(val attempt: Int = 0)
