// Stand-in for an AndroidX internal under a merged name: the popup menu's dismiss listener, which
// hands the dismissal on to the menu's own dismiss listener (z_2's field f), if one is set.
package androidx.appcompat.widget;

import android.widget.PopupWindow;

public final class V0_2 implements PopupWindow.OnDismissListener {
    public final z_2 popup;

    public V0_2(z_2 popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        if (popup.f instanceof PopupWindow.OnDismissListener) {
            ((PopupWindow.OnDismissListener) popup.f).onDismiss();
        }
    }
}
