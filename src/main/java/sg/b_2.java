package sg;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A merged static holder of flow and Compose saveable calls; each hands on to the library.
 */
public final class b_2 {

    private b_2() {
    }

    /** Collects the flow in scope. */
    public static Job j0(Flow<?> flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }

    /** The flow, with action run on each value before it is passed on. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flow<?> o0(Object action, Flow flow) {
        return FlowKt.onEach(flow, (Function2) action);
    }

    /** rememberSaveable(inputs) { init() } in its compiled form, with the default saver and key. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object q0(Object[] inputs, Function0 init, Composer composer) {
        return RememberSaveableKt.rememberSaveable(inputs, null, null, (Function0<Object>) init, composer, 0, 6);
    }
}
