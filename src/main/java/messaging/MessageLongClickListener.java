/*
 * Long-click handler that offers actions for a message row based on its delivery status. A failed
 * message gets delete and retry, a failed-no-retry message gets delete, and any other status gets
 * none. It builds a popup menu anchored to the row, inflates the menu resource into it and shows
 * only the items whose action is in the set. Selections go to a MessageMenuListener bound to the
 * message id.
 */
package messaging;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.V0_2;
import androidx.appcompat.widget.n_2;
import androidx.appcompat.widget.z_2;

import com.moloco.sdk.internal.publisher.e_2;

import java.util.HashSet;

import androidx.appcompat.view.SupportMenuInflater;
import model.DeliveryStatus;

public final class MessageLongClickListener implements View.OnLongClickListener {

    public final View anchor;

    public final MessageRow message;

    public MessageLongClickListener(View anchor, MessageRow message) {
        this.anchor = anchor;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View view) {
        MessageRow message = this.message;
        DeliveryStatus status = message.status;
        // Capacity 2 covers the most entries the branches below can add.
        HashSet actions = new HashSet(2);
        MessageActionType delete = MessageActionType.DELETE;
        MessageActionType retry = MessageActionType.RETRY;
        if (status == DeliveryStatus.FAILED) {
            actions.add(delete);
            actions.add(retry);
        } else if (status == DeliveryStatus.FAILED_NO_RETRY) {
            actions.add(delete);
        }
        e_2 listener = message.listener;
        // With no row listener, popupMenu.e is later set to null.
        MessageMenuListener menuListener = listener == null ? null : new MessageMenuListener(listener, message.id);
        View anchor = this.anchor;
        Context context = anchor.getContext();
        // Popup menu built field by field and anchored to the message view.
        z_2 popupMenu = new z_2();
        popupMenu.a = context;
        popupMenu.c = anchor;
        MenuBuilder menu = new MenuBuilder(context);
        popupMenu.b = menu;
        menu.setCallback(new n_2(popupMenu, 3));
        MenuBuilder menuBuilder = (MenuBuilder) popupMenu.b;
        MenuPopupHelper popupHelper = new MenuPopupHelper(context, menuBuilder, anchor, false, 2130969577,
                0);
        popupMenu.d = popupHelper;
        // This first gravity is replaced by the setGravity call made after inflation.
        popupHelper.setGravity(0);
        popupHelper.setOnDismissListener(new V0_2(popupMenu));
        // Inflation must come before the getItem calls below, which index items 0 to 2 of the
        // inflated menu.
        new SupportMenuInflater((Context) popupMenu.a).inflate(2131689477, (MenuBuilder) popupMenu.b);
        // The menu listener is attached only after inflation and before the items are shown.
        popupMenu.e = menuListener;
        ((MenuPopupHelper) popupMenu.d).setGravity(8388613);
        ((MenuBuilder) popupMenu.b).getItem(0).setVisible(actions.contains(MessageActionType.COPY));
        ((MenuBuilder) popupMenu.b).getItem(1).setVisible(actions.contains(retry));
        ((MenuBuilder) popupMenu.b).getItem(2).setVisible(actions.contains(delete));
        MenuPopupHelper shownHelper = (MenuPopupHelper) popupMenu.d;
        // Showing needs an anchor; a null anchor throws instead of showing.
        if (!shownHelper.isShowing()) {
            if (!shownHelper.tryShow()) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
        }
        // Returning true consumes the long press, so the view's regular click does not also fire.
        return true;
    }
}
