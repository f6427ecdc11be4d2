package app.compat

/**
 * The platform helper that CompatUtils.platformHelper holds once one is set.
 */
interface CompatHelper
