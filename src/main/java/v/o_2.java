package v;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * A merged static holder of Compose's Box in its compiled form; each hands on to foundation-layout.
 */
public final class o_2 {

    private o_2() {
    }

    /** The measure policy of a Box with the alignment. */
    public static MeasurePolicy c(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }

    /** An empty Box. */
    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
