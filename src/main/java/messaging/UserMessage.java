/*
 * Message subclass that adds nothing; its constructor forwards time, text and metadata.
 */
package messaging;

import java.util.Date;

import model.Message;
import model.Metadata;

public final class UserMessage extends Message {

    public UserMessage(Date receivedAt, String text, Metadata metadata) {
        super(receivedAt, text, metadata);
    }
}
