package app.sdk

/**
 * The options that the SDK config starts with; SdkConfigManager.DEFAULT_OPTIONS makes them once,
 * on first use.
 */
class SdkOptions
