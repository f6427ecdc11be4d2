package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import registry.ModuleRegistry

/**
 * Shared static helpers (merged holder); each block below is one caller's member.
 */
object q_2 {

    // UnityPlugin: the application context, or null before ModulesInitializer has run.
    @JvmStatic
    fun g1(): Context? = runCatching { ModuleRegistry.context }.getOrNull()
}
