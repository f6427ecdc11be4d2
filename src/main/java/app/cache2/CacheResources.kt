/*
 * Holds one campaign's cached content for one cache part, as string keys mapped to nullable
 * strings.
 */
package app.cache2

data class CacheResources(val campaignId: String, val cachePart: CachePart, val content: Map<String, String?>)
