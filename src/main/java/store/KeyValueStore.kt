package store

/**
 * The stored part of AdCacheModule, told apart by [kind]; the module creates it with itself and
 * keeps nothing in it yet.
 */
class KeyValueStore(val kind: Int)
