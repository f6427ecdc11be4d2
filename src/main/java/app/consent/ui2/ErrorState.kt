/*
 * Holds the title and message shown for an error, with value equality over both fields. Two states
 * with the same texts are equal and hash alike, and toString lists both.
 */
package app.consent.ui2

class ErrorState(
    val title: String,
    val message: String
) : BaseErrorState(false, false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes means an instance of a subclass is never equal to a
        // plain ErrorState.
        if (javaClass != other?.javaClass) return false

        other as ErrorState

        if (title != other.title) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "Error(errorTitle=$title, errorMessage=$message)"
    }
}
