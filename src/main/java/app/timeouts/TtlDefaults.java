package app.timeouts;

import com.moloco.sdk.internal.publisher.nativead.q_2;

import java.util.List;

public abstract class TtlDefaults {

    /**
     * Seconds per the name; six values in non-decreasing order.
     */
    public static final List ttlSeconds = q_2.t1(new Long[]{10L, 10L, 15L, 25L, 40L, 60L});
}
