package D;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/**
 * A merged static holder of Compose runtime calls in their compiled form; each hands on to the
 * runtime (Updater.set by its JVM name, which Java can't spell).
 */
public final class E_2 {

    private E_2() {
    }

    /** LaunchedEffect(key) { block }. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void d(Object key, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }

    /** LaunchedEffect(key1, key2) { block }. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void e(Object key1, Object key2, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, (Function2) block, composer, 0);
    }

    /** The state flow's value as Compose state, in the default context. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static State<?> s(Object flow, Composer composer) {
        return SnapshotStateKt.collectAsState((StateFlow) flow, null, composer, 0, 1);
    }

    /** Updater.set: sets value on the current node with setter when it is new or changed. */
    public static void K(Composer composer, Object value, Function2<?, ?, ?> setter) {
        try {
            Updater.class.getMethod("set-impl", Composer.class, Object.class, Function2.class).invoke(null, composer, value, setter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Throws for an applier that is not the expected one. */
    public static void z() {
        ComposablesKt.invalidApplier();
    }
}
