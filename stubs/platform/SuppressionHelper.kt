// Stand-in for Kotlin's internal PlatformImplementations (kotlin.internal): hands a suppressed
// exception on to Throwable.addSuppressed.
package platform

class SuppressionHelper {

    fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }

    companion object {
        @JvmField
        val instance = SuppressionHelper()
    }
}
