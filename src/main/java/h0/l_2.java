package h0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A merged static holder of ComposeUiNode's constructor and setters (Compose UI keeps the type
 * internal to Kotlin callers).
 */
public final class l_2 {

    public static final Function0<?> b = ComposeUiNode.Companion.getConstructor();

    public static final Function2<?, ?, ?> d = ComposeUiNode.Companion.getSetDensity();

    public static final Function2<?, ?, ?> e = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final Function2<?, ?, ?> f = ComposeUiNode.Companion.getSetLayoutDirection();

    public static final Function2<?, ?, ?> g = ComposeUiNode.Companion.getSetViewConfiguration();

    private l_2() {
    }
}
