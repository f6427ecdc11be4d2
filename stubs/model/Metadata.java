// Stand-in for the help desk SDK's classic messaging UI: a message's extra values by key.
package model;

import java.util.HashMap;
import java.util.Map;

public final class Metadata {
    public final Map<String, Object> values = new HashMap<>();
}
