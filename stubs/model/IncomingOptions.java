// Stand-in for the help desk SDK's classic messaging UI: reply options offered by the agent.
package model;

import java.util.Date;
import java.util.List;

public final class IncomingOptions extends MessagingItem {
    public final List<ReplyOption> options;

    public IncomingOptions(Date receivedAt, List<ReplyOption> options) {
        super(receivedAt);
        this.options = options;
    }
}
