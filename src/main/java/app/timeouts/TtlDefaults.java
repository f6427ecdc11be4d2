/*
 * Six non-decreasing values from 10 to 60, shared as one static list.
 */
package app.timeouts;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class TtlDefaults {

    public static final List ttlSeconds = CollectionsKt.listOf(new Long[]{10L, 10L, 15L, 25L, 40L, 60L});
}
