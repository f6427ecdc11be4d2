package privacy

/**
 * The user's consent as the analytics adapters take it: whether their data may be collected and
 * used.
 */
class ConsentChoice(val granted: Boolean)
