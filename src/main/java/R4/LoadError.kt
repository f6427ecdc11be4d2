package R4

/**
 * A load that gave no ad, with why.
 */
class LoadError(
    val errorMessage: String?,
    override val loadingLog: String?
) : LoadResult() {
    override fun toString(): String = "LoadError($errorMessage, log=$loadingLog)"
}
