// Stand-in for the Zendesk SDK: builds the configuration that a help desk screen is opened with.
package zendesk.support.request;

import java.util.ArrayList;
import java.util.List;

import settings.Config;

import zendesk.support.CustomField;

public class RequestConfiguration {

    public static class Builder {
        private final List<CustomField> customFields = new ArrayList<>();

        public Builder withCustomFields(List<CustomField> fields) {
            customFields.addAll(fields);
            return this;
        }

        public Config config() {
            return new Config(customFields);
        }
    }
}
