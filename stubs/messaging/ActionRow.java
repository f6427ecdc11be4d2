// Stand-in for the help desk SDK's classic messaging UI: an action row, and its listener if it has one.
package messaging;

import com.moloco.sdk.internal.publisher.e_2;

public final class ActionRow {
    public final e_2 listener;

    public ActionRow(e_2 listener) {
        this.listener = listener;
    }
}
