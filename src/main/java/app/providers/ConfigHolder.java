/*
 * Wraps one ConfigStore; SwitchProvider type 0 builds it from a provided store.
 */
package app.providers;

import store.ConfigStore;

public final class ConfigHolder {

    public final ConfigStore config;

    public ConfigHolder(ConfigStore config) {
        this.config = config;
    }
}
