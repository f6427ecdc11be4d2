/*
 * Mutable holder for one AppConfig; the public field stays null until something assigns it.
 */
package config;

import settings.AppConfig;

public final class ConfigHolder {

    public AppConfig config;
}
