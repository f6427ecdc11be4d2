// Stand-in for the help desk SDK's classic messaging UI: an event of the given kind (0: the user dismissed the prompt).
package model;

import app.providers.Event;
import java.util.Date;

public final class DatedEvent extends Event {
    public final int kind;

    public DatedEvent(Date date, int kind) {
        super("dated_event_" + kind, date);
        this.kind = kind;
    }
}
