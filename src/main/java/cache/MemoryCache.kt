package cache

/**
 * The in-memory part of AdCacheModule, which the module creates with itself; nothing is put in
 * it through the module yet.
 */
class MemoryCache
