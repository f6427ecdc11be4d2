// Stand-in for the help desk SDK's classic messaging UI: the date provider that the message rows read their times from.
package store;

import java.util.Date;

public final class ConfigStore {
    public Date now() {
        return new Date();
    }
}
