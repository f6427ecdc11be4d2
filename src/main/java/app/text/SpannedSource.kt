package app.text

/**
 * Text of a consent page that becomes styled text when it is shown.
 */
interface SpannedSource
