package app.timeouts;

import com.moloco.sdk.internal.publisher.nativead.q_2;

import java.util.List;

public abstract class RetryDelays {

    /**
     * Same values as BackoffDelays but a separate list; changing one leaves the other as is.
     */
    public static final List delays = q_2.t1(new Long[]{2L, 4L, 8L, 16L, 32L, 64L});
}
