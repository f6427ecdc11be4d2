package errors

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Exception handler of the shared coroutine scopes: an exception that no coroutine of the scope
 * catches is logged with its stack trace instead of reaching the thread's default handler.
 * `kind` says which scopes it serves (4: the app, main and IO scopes).
 */
class ErrorHandler(val kind: Int) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("Scopes", "Uncaught exception in $context", exception)
    }
}
