// Stand-in for the help desk SDK's classic messaging UI: the agent-is-typing indicator.
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.widget.ImageView;

public final class TypingIndicatorView extends ImageView {
    public TypingIndicatorView(Context context) {
        super(context);
    }
}
