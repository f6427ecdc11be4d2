/*
 * Exposes RxJava's shared do-nothing consumer and action and its null check, so callers can pass
 * them without building their own.
 */
package callbacks

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper

/**
 * RxJava's argument check and its do-nothing callbacks.
 */
object ErrorHandlers {
    @JvmField
    val emptyConsumer: Consumer<Any?> = Functions.emptyConsumer()

    @JvmField
    val emptyAction: Action = Functions.EMPTY_ACTION

    /**
     * Returns value unchanged; a null value throws NullPointerException with message.
     */
    @JvmStatic
    fun <T> requireNonNull(value: T, message: String): T = ObjectHelper.requireNonNull(value, message)
}
