// Stand-in for the Zendesk SDK's screen configuration: the ticket fields that a help desk screen
// is opened with.
package settings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zendesk.support.CustomField;

public class Config implements Serializable {
    public final ArrayList<CustomField> customFields;

    public Config(List<CustomField> customFields) {
        this.customFields = customFields != null ? new ArrayList<>(customFields) : new ArrayList<>();
    }
}
