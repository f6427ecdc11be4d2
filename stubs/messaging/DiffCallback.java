// Stand-in for the help desk SDK's classic messaging UI: compares reply options, the same option by its id and the same content by its text.
package messaging;

import androidx.recyclerview.widget.DiffUtil;

import model.ReplyOption;

public final class DiffCallback extends DiffUtil.ItemCallback<Object> {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return ((ReplyOption) oldItem).id.equals(((ReplyOption) newItem).id);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return ((ReplyOption) oldItem).text.equals(((ReplyOption) newItem).text);
    }
}
