package rewarded

/**
 * Hands out the remote config's rewarded part; ConfigMapping reads it through its mapper.
 */
interface RewardedProvider
