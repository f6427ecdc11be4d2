package applies

/**
 * What the applies request needs from the app: its context and connection.
 */
interface AppliesContext
