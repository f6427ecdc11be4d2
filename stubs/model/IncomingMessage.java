// Stand-in for the help desk SDK's classic messaging UI: a message from the agent.
package model;

import java.util.Date;

public final class IncomingMessage extends MessagingItem {
    public final String text;

    public IncomingMessage(Date receivedAt, String text) {
        super(receivedAt);
        this.text = text;
    }
}
