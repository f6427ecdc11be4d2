package windowapi;

import android.view.Window;

/**
 * API 29 and later: the system draws no contrast scrim behind the status bar, so the color set
 * shows as it is.
 */
public final class WindowApi29 {
    public static void apply(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}
