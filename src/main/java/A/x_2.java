package A;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

/**
 * A merged static holder of Material's Icon in its compiled form (by its JVM name, which Java
 * can't spell).
 */
public final class x_2 {

    private x_2() {
    }

    /** Icon(painter, contentDescription, modifier, tint). */
    public static void a(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        try {
            IconKt.class
                .getMethod("Icon-ww6aTOc", Painter.class, String.class, Modifier.class, long.class, Composer.class, int.class, int.class)
                .invoke(null, painter, contentDescription, modifier, tint, composer, changed, defaults);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
