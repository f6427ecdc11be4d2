// Stand-in for a Firebase component that hands out a cached value through its provider.
package app.cache

import javax.inject.Provider

class CacheHolder(val source: Provider<*>)
