package app.identification

import app.rx.RetryWithDelay

/**
 * Retries the fetch of one identifier; [idType] 0 is the Google ad id, 1 the Adjust id and 2 the
 * Firebase instance id, and names it in the log.
 */
class IdRetryWithDelay(
    val idType: Int,
    delaysSeconds: IntArray,
    repeatLastDelay: Boolean,
    nonRetryableType: Class<out Throwable>? = null,
) : RetryWithDelay(delaysSeconds, repeatLastDelay, nonRetryableType)
