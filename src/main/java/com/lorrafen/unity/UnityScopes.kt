package com.lorrafen.unity

import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * What the plug-ins' coroutines share: [Infinity] logs a failure instead of crashing the game.
 */
object UnityScopes {
    @JvmField
    val Infinity = CoroutineExceptionHandler { _, error ->
        Logger.getLogger("com.lorrafen.unity").log(Level.SEVERE, "Unhandled error in a plug-in stream", error)
    }
}
