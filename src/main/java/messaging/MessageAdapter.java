/*
 * ListAdapter for reply options. setMessages submits a new list and re-arms a one-shot click gate
 * (pendingScroll). Each bound row gets a type 3 MessageClickListener that passes through that
 * gate. A row's view type is chosen by identity comparison against selectedMessage.
 */
package messaging;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import holders.SimpleViewHolder;
import model.ReplyOption;
import app.support.ViewInflater;

public final class MessageAdapter extends ListAdapter {

    public ItemSelectionListener listener;

    public boolean pendingScroll;

    public ReplyOption selectedMessage;

    public MessageAdapter() {
        super(new DiffCallback());
        this.pendingScroll = true;
        this.selectedMessage = null;
    }

    /**
     * Resetting pendingScroll here lets the next click on the new list reach the listener once.
     */
    public final void setMessages(List messages) {
        submitList(messages);
        this.pendingScroll = true;
        this.selectedMessage = null;
    }

    @Override
    public final int getItemViewType(int position) {
        // This is an identity comparison, not equals; while selectedMessage is null, every
        // non-null item gets the second value.
        if (((ReplyOption) getItem(position)) == this.selectedMessage) {
            return 2131558766;
        }
        return 2131558765;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView animationText = holder.itemView.findViewById(2131363070);
        ReplyOption message = (ReplyOption) getItem(position);
        animationText.setText(message.text);
        // A new listener is created on every bind, so a recycled view always reports the item
        // currently bound to it.
        holder.itemView.setOnClickListener(new MessageClickListener(this, holder, message, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type value is handed straight to ViewInflater.inflate as its second argument.
        View inflatedView = ViewInflater.inflate(parent, viewType, parent, false);
        return new SimpleViewHolder(inflatedView);
    }
}
