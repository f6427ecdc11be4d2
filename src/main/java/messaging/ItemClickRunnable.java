/*
 * Deferred delivery of a reply-option click. It expects the listener's extra to be a
 * MessageAdapter and its data a ReplyOption, and hands that option to the adapter's selection
 * listener.
 */
package messaging;

import model.ReplyOption;

public final class ItemClickRunnable implements Runnable {

    public final MessageClickListener clickListener;

    public ItemClickRunnable(MessageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        MessageClickListener listener = this.clickListener;
        ((MessageAdapter) listener.extra).listener.onItemSelected((ReplyOption) listener.data);
    }
}
