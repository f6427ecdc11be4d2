// Stand-in for the help desk SDK's classic messaging UI: an item of the conversation, with when it was received.
package model;

import java.util.Date;

public abstract class MessagingItem {
    public final Date receivedAt;

    protected MessagingItem(Date receivedAt) {
        this.receivedAt = receivedAt;
    }
}
