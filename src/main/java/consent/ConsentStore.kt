package consent

/**
 * Where the user's choice about tracking is kept; SdkPrefs is the analytics' store.
 */
interface ConsentStore
