package browser

/**
 * An error state's type and the message shown for it.
 */
interface ErrorStateContract {
    @ErrorType
    val errorType: Int
    val errorMessage: String
}
