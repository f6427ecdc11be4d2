package i2;

import androidx.compose.runtime.Composer;

/**
 * A merged static holder: the ends of a compiled layout's groups, innermost first; each flag ends
 * a node (true) or a replaceable group (false).
 */
public final class a_2 {

    private a_2() {
    }

    public static void v(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        for (boolean node : new boolean[] {first, second, third, fourth}) {
            if (node) {
                composer.endNode();
            } else {
                composer.endReplaceableGroup();
            }
        }
    }
}
