/*
 * The same six doubling values as BackoffDelays, 2 to 64, kept as a separate list.
 */
package app.timeouts;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class RetryDelays {

    public static final List delays = CollectionsKt.listOf(new Long[]{2L, 4L, 8L, 16L, 32L, 64L});
}
