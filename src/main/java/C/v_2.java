package C;

import androidx.compose.foundation.Indication;
import androidx.compose.material.ripple.RippleKt;
import androidx.compose.runtime.Composer;

/**
 * A merged static holder of Material's ripple in its compiled form (rememberRipple by its JVM
 * name, which Java can't spell).
 */
public final class v_2 {

    private v_2() {
    }

    /** rememberRipple(bounded, radius), in the default color when bit 4 of defaults is set. */
    public static Indication a(boolean bounded, float radius, Composer composer, int changed, int defaults) {
        try {
            return (Indication) RippleKt.class
                .getMethod("rememberRipple-9IZ8Weo", boolean.class, float.class, long.class, Composer.class, int.class, int.class)
                .invoke(null, bounded, radius, 0L, composer, changed, defaults | 4);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
