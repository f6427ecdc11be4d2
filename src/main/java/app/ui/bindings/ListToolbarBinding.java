/*
 * Holds a toolbar screen with a nested ContainerBinding header, a RecyclerView and a circular
 * progress indicator. It has no root field and no inflate method, so the caller must find the
 * views and pass them in.
 */
package app.ui.bindings;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import binding.ViewBinding;

public final class ListToolbarBinding implements ViewBinding {
    public final MaterialToolbar toolbar;
    public final CircularProgressIndicator progress;
    public final RecyclerView recyclerView;
    public final ContainerBinding header;

    public ListToolbarBinding(ContainerBinding containerBinding, RecyclerView recyclerView, CircularProgressIndicator circularProgressIndicator, MaterialToolbar materialToolbar) {
        this.header = containerBinding;
        this.recyclerView = recyclerView;
        this.progress = circularProgressIndicator;
        this.toolbar = materialToolbar;
    }
}
