/*
 * Six delay values that double from 2 to 64, shared as one static list.
 */
package app.timeouts;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class BackoffDelays {

    public static final List delays = CollectionsKt.listOf(new Long[]{2L, 4L, 8L, 16L, 32L, 64L});
}
