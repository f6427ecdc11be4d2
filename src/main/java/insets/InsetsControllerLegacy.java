/*
 * Switches the status bar icon style by reading the decor view's system UI visibility flags,
 * changing one bit and writing them back.
 */
package insets;

import android.view.View;
import android.view.Window;

import controllers.InsetsController;

import version.LibraryRegistry;

/**
 * Status bar icon style through the decor view's system UI flags (before API 30).
 */
public class InsetsControllerLegacy implements InsetsController {
    public final Window window;
    public final LibraryRegistry registry;

    public InsetsControllerLegacy(Window window, LibraryRegistry registry) {
        this.window = window;
        this.registry = registry;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        View decorView = window.getDecorView();
        // Starting from the current flags keeps every other system UI flag unchanged; only
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is set or cleared below.
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
