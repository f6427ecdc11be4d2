// Stand-in for the help desk SDK's classic messaging UI: the conversation screen's view, and the
// length of its animations.
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.widget.FrameLayout;

public final class MessagingView extends FrameLayout {
    /** How long the screen's transitions and animators run, in milliseconds. */
    public static final long f = 300L;

    public MessagingView(Context context) {
        super(context);
    }
}
