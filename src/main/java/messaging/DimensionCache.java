/*
 * Reads two dimension resources once at construction and offers a static mapping from a messaging
 * item's class to a view type code.
 */
package messaging;

import android.content.res.Resources;

import model.IncomingMessage;
import model.IncomingOptions;
import model.Message;
import model.MessagingItem;

public final class DimensionCache {

    public final int startMargin;

    public final int endMargin;

    public DimensionCache(Resources resources) {
        this.startMargin = resources.getDimensionPixelSize(2131166238);
        this.endMargin = resources.getDimensionPixelSize(2131166239);
    }

    /**
     * Message is tested first, so it wins over the incoming types. A null item matches no
     * instanceof test and yields 3.
     */
    public static int getViewType(MessagingItem item) {
        if (item instanceof Message) {
            return 2;
        }
        if (!(item instanceof IncomingMessage) && !(item instanceof IncomingOptions)) {
            return 3;
        }
        return 1;
    }
}
