package R4

import J4.MediatorResult

/**
 * The result of one load: [LoadSuccess] or [LoadError], with the log of the waterfall that gave
 * it.
 */
sealed class LoadResult : MediatorResult {
    abstract val loadingLog: String?
}
