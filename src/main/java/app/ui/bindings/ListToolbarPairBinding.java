/*
 * Holds only a RecyclerView and its MaterialToolbar, with no root view; the constructor takes the
 * list first.
 */
package app.ui.bindings;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import binding.ViewBinding;

public final class ListToolbarPairBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public ListToolbarPairBinding(RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }
}
