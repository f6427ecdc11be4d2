/*
 * Pairs a menu label with the MessageClickListener that runs when that entry is clicked.
 */
package messaging;

import android.view.View;

public final class MenuAction {

    public final String label;

    public final View.OnClickListener listener;

    public MenuAction(String label, MessageClickListener listener) {
        this.label = label;
        this.listener = listener;
    }
}
