package errors

import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.plugins.RxJavaPlugins

/**
 * Error callbacks for subscriptions that handle no error of their own.
 */
object ErrorHandlers {

    /**
     * Hands the error to RxJava's global error handler, as a subscription without onError does.
     */
    @JvmField
    val defaultHandler: (Throwable) -> Unit = { error ->
        RxJavaPlugins.onError(OnErrorNotImplementedException(error))
    }
}
