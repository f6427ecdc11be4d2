package app.rx

import app.dispatch2.DispatchLambda
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * For `retryWhen`: retries after each delay of [delaysSeconds] in turn, then after the last one
 * again if [repeatLastDelay]. An error of [nonRetryableType] is not retried.
 */
open class RetryWithDelay(
    val delaysSeconds: IntArray,
    val repeatLastDelay: Boolean,
    val nonRetryableType: Class<out Throwable>?,
) : Function<Flowable<Throwable>, Publisher<*>> {

    var retryIndex = 0

    override fun apply(errors: Flowable<Throwable>): Publisher<*> {
        val next = DispatchLambda(this, 15)
        @Suppress("UNCHECKED_CAST")
        return errors.flatMap { next(it) as Flowable<Long> }
    }
}
