package version;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * The shared set of registered library versions (one instance, made on first use), and the view
 * that the window insets controllers work on.
 */
public final class LibraryRegistry {
    public static volatile LibraryRegistry instance;

    public final Set<Object> libraries;
    public final View view;

    public LibraryRegistry(int unused, int kind) {
        this.libraries = new HashSet<>();
        this.view = null;
    }

    public LibraryRegistry(View view) {
        this.libraries = new HashSet<>();
        this.view = view;
    }
}
