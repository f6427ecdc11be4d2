// Stand-in for an AndroidX internal under a merged name: the popup menu's menu callback (kind 3),
// which hands a picked item to the menu's item click listener (z_2's field e).
package androidx.appcompat.widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public final class n_2 implements MenuBuilder.Callback {
    public final z_2 popup;
    public final int kind;

    public n_2(z_2 popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        if (popup.e instanceof PopupMenu.OnMenuItemClickListener) {
            return ((PopupMenu.OnMenuItemClickListener) popup.e).onMenuItemClick(item);
        }
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
