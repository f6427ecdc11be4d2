/*
 * Click listener whose type code selects what a click does. Codes 0, 1 and 2 each build a
 * different event stamped with the current time and pass it to an EventListener. Any other code
 * forwards a reply-option click from a MessageAdapter row, at most once per submitted list. The
 * two constructors place their arguments into target, data and extra differently, and each branch
 * casts those fields to the classes it expects.
 */
package messaging;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import model.ActionEvent;
import model.ActionOption;
import model.DatedEvent;
import model.EventFactory;
import app.providers.EventListener;
import model.OptionSelectedEvent;

public final class MessageClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public final Object data;

    public final Object extra;

    /**
     * Stores user as target, factory as data and event as extra, which is the layout that cases 0
     * to 2 read.
     */
    public MessageClickListener(EventListener user, EventFactory factory, Object event, int i) {
        this.type = i;
        this.target = user;
        this.extra = event;
        this.data = factory;
    }

    /**
     * MessageAdapter calls this as (adapter, view holder, reply option, 3), the layout that the
     * default branch and ItemClickRunnable read.
     */
    public MessageClickListener(Object extra, Object target, Object data, int i) {
        this.type = i;
        this.extra = extra;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        int i = this.type;
        EventFactory eventFactory = null;
        Date date = null;
        EventListener eventListener = null;

        switch (i) {
            case 0:
                eventListener = (EventListener) this.target;
                EventFactory factory = (EventFactory) this.data;
                ActionOption option = (ActionOption) this.extra;
                // getClass on a null config throws NullPointerException, so a factory without a
                // config fails before any event is sent.
                factory.config.getClass();
                date = new Date();
                eventListener.onEvent(new OptionSelectedEvent(option, date));
                break;
            case 1:
                eventListener = (EventListener) this.target;
                eventFactory = (EventFactory) this.data;
                eventFactory.config.getClass();
                date = new Date();
                // Unlike case 0, this event carries only a fixed name and the timestamp, not the
                // clicked option.
                eventListener.onEvent(new ActionEvent("action_option_clicked", date));
                break;
            case 2:
                eventListener = (EventListener) this.target;
                eventFactory = (EventFactory) this.data;
                eventFactory.config.getClass();
                date = new Date();
                eventListener.onEvent(new DatedEvent(date, 0));
                break;

            default:
                MessageAdapter adapter = (MessageAdapter) this.extra;
                // Only the first click after MessageAdapter.setMessages passes this gate. Clearing
                // pendingScroll drops later clicks until the list is replaced, and the flag is
                // cleared even when no listener is set.
                if (adapter.pendingScroll) {
                    if (adapter.listener != null) {
                        RecyclerView.ViewHolder holder2 = (RecyclerView.ViewHolder) this.target;
                        View itemView = holder2.itemView;
                        // Posting runs the selection after the click returns, through
                        // ItemClickRunnable reading this listener's extra and data.
                        itemView.post(new ItemClickRunnable(this));
                    }
                    adapter.pendingScroll = false;
                    return;
                }
                break;
        }
    }
}
