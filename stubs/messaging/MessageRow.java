// Stand-in for the help desk SDK's classic messaging UI: a message row of the user, with its delivery status and its listener if it has one.
package messaging;

import com.moloco.sdk.internal.publisher.e_2;

import model.DeliveryStatus;

public final class MessageRow {
    public final String id;
    public final DeliveryStatus status;
    public final e_2 listener;

    public MessageRow(String id, DeliveryStatus status, e_2 listener) {
        this.id = id;
        this.status = status;
        this.listener = listener;
    }
}
