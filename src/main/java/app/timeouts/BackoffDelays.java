package app.timeouts;

import com.moloco.sdk.internal.publisher.nativead.q_2;

import java.util.List;

public abstract class BackoffDelays {

    /**
     * Each delay doubles the previous one, from 2 up to 64.
     */
    public static final List delays = q_2.t1(new Long[]{2L, 4L, 8L, 16L, 32L, 64L});
}
