package app.utils

import java.lang.reflect.InvocationHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil

/**
 * Static forms of the flow operators and the WebView boundary cast that the support code uses.
 */
object Flattening {

    /** The boundary interface of type [type] that [handler] stands behind. */
    @JvmStatic
    fun <T> castTo(type: Class<T>, handler: InvocationHandler?): T? =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, handler)

    @JvmStatic
    fun <T> onEach(action: suspend (T) -> Unit, flow: Flow<T>): Flow<T> = flow.onEach(action)

    @JvmStatic
    fun <T> launchIn(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
