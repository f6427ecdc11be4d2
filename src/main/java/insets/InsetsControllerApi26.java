package insets;

import android.view.Window;

import version.LibraryRegistry;

/**
 * API 26 to 29: the same system UI flags as the legacy controller.
 */
public class InsetsControllerApi26 extends InsetsControllerLegacy {
    public InsetsControllerApi26(Window window, LibraryRegistry registry) {
        super(window, registry);
    }
}
