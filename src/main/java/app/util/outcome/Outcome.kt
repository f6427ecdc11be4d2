package app.util.outcome

/**
 * The result of a step that may fail: its value, or the error.
 */
sealed class Outcome

data class Success(val value: Any?) : Outcome()

data class Failure(val error: Throwable) : Outcome()
