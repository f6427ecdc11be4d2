package settings

/**
 * The app's config, as config.ConfigHolder holds it once a caller assigns one.
 */
class AppConfig
