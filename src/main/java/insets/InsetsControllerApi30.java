/*
 * Sets or clears the light status bar appearance through the window's WindowInsetsController, on
 * API 30 and later.
 */
package insets;

import android.view.Window;
import android.view.WindowInsetsController;

import controllers.InsetsController;

import version.LibraryRegistry;

/**
 * API 30 and later: the status bar appearance of the window's insets controller.
 */
public class InsetsControllerApi30 implements InsetsController {
    public final WindowInsetsController controller;
    public final LibraryRegistry registry;
    public Window window;

    public InsetsControllerApi30(WindowInsetsController controller, LibraryRegistry registry) {
        this.controller = controller;
        this.registry = registry;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        // The mask covers only the light-status-bar bit, so other appearance bits stay as they
        // are. Passing 0 for that bit when light is false clears it.
        controller.setSystemBarsAppearance(light ? flag : 0, flag);
    }
}
