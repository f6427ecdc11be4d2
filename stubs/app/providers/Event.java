// Stand-in for the help desk SDK's classic messaging UI: an event that the conversation sends, with when it happened.
package app.providers;

import java.util.Date;

public abstract class Event {
    public final String type;
    public final Date timestamp;

    protected Event(String type, Date timestamp) {
        this.type = type;
        this.timestamp = timestamp;
    }
}
