// Stand-in for the help desk SDK's classic messaging UI: a view holder that only holds its row's view.
package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
