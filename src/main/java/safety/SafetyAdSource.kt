package safety

/**
 * An ad whose source is recorded for the safety checks.
 */
interface SafetyAdSource
