// Stand-in for the help desk SDK's classic messaging UI: hands the message menu's picked item (by its order: copy, retry, delete) to the row's
// listener with the message's id.
package messaging;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.moloco.sdk.internal.publisher.e_2;

public final class MessageMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final e_2 listener;
    public final String messageId;

    public MessageMenuListener(e_2 listener, String messageId) {
        this.listener = listener;
        this.messageId = messageId;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        MessageActionType[] types = MessageActionType.values();
        int order = item.getOrder();
        if (order < 0 || order >= types.length) {
            return false;
        }
        listener.onMessageAction(types[order], messageId);
        return true;
    }
}
