// Stand-in for the help desk SDK's classic messaging UI: the avatar beside a message.
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.widget.ImageView;

public final class AvatarView extends ImageView {
    public AvatarView(Context context) {
        super(context);
    }
}
