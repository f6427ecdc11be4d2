@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package Cf

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The suspend lambda base that the coroutine bodies extend: Kotlin's own, which Kotlin code can
 * name only through this class.
 */
abstract class i_2(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion)
