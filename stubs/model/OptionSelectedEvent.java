// Stand-in for the help desk SDK's classic messaging UI: the user picked an offered action.
package model;

import app.providers.Event;
import java.util.Date;

public final class OptionSelectedEvent extends Event {
    public final ActionOption option;

    public OptionSelectedEvent(ActionOption option, Date date) {
        super("option_selected", date);
        this.option = option;
    }
}
