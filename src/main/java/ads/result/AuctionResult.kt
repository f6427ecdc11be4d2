package ads.result

/**
 * What one load or one auction ended with: a loaded ad or a failure.
 */
interface AuctionResult
