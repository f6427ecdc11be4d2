package app.consent.ui

/**
 * Marks a consent page whose content sits higher than centred, by the alternate bias dimen.
 */
interface AlternateBiasNavigationTarget
