// Stand-in for Compose UI's draw-cache modifier (internal in Compose, absent from the served
// jars): it keeps a cache scope and the callback that builds the cached drawing into it.
package androidx.compose.ui.draw

class DrawContentCacheModifier(val onBuildDrawCache: (CacheScope) -> Unit) {

    val cacheDrawScope = CacheScope()

    /** What a build reads (the size, density and layout direction) and what it leaves. */
    class CacheScope {
        var cacheParams: BuildDrawCacheParams? = null
        var drawResult: Any? = null
    }
}
