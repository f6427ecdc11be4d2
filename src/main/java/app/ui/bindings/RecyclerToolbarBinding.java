/*
 * Holds a ConstraintLayout root with a RecyclerView and a MaterialToolbar. Unlike
 * ListToolbarPairBinding it keeps the root, and the constructor only stores the three views.
 */
package app.ui.bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import binding.ViewBinding;

public final class RecyclerToolbarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public RecyclerToolbarBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        this.root = constraintLayout;
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }
}
