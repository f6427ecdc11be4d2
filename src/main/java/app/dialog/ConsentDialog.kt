package app.dialog

/**
 * How the step machine asks for a consent (the region or the consent itself).
 */
interface ConsentDialog
