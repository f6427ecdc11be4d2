package adsutils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A flow of [upstream]'s values turned by [kind]. Kind 2: an app state code (101 foreground, 100
 * background) turned into whether the app is in the foreground.
 */
class FlowMapper(upstream: Flow<Any?>, val kind: Int) : Flow<Any?> by upstream.map({ value ->
    when (kind) {
        2 -> value == 101
        else -> value
    }
})
