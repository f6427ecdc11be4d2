// Stand-in for the help desk SDK's classic messaging UI: a named action of the user.
package model;

import app.providers.Event;
import java.util.Date;

public final class ActionEvent extends Event {
    public ActionEvent(String name, Date date) {
        super(name, date);
    }
}
