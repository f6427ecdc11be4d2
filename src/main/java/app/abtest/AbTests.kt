package app.abtest

/**
 * The A/B test groups that this install is in.
 */
interface AbTests
