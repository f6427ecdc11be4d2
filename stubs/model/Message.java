// Stand-in for the help desk SDK's classic messaging UI: a message of the conversation.
package model;

import java.util.Date;

public class Message extends MessagingItem {
    public final String text;
    public final Metadata metadata;

    public Message(Date receivedAt, String text, Metadata metadata) {
        super(receivedAt);
        this.text = text;
        this.metadata = metadata;
    }
}
