package u5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A merged static holder of the compiled Layout's steps; each hands on to the Compose runtime.
 */
public final class a_2 {

    private a_2() {
    }

    /** Applies the materialized modifier to the new node, then opens the content's group. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void j(int changed, Function3 materialized, Object updater, Composer composer, int key) {
        materialized.invoke(updater, composer, changed);
        composer.startReplaceableGroup(key);
    }

    /** Sets value on the node, turns reusing back on and returns the node's skippable updater. */
    public static Object d(Composer composer, Object value, Function2<?, ?, ?> setter, Composer updaterComposer) {
        D.E_2.K(composer, value, setter);
        composer.enableReusing();
        try {
            return SkippableUpdater.class.getMethod("box-impl", Composer.class).invoke(null, updaterComposer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
