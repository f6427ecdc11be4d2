package batchconfig

/**
 * Gives the batch pipeline its settings and their updates.
 */
interface BatchConfigProvider
