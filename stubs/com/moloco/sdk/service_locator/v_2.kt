// Stand-in for the Moloco SDK's service locator of its media cache, a folder under the temp dir.
package com.moloco.sdk.service_locator

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.m_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.s_2
import java.io.File

object v_2 {
    private val cache by lazy { s_2(File(System.getProperty("java.io.tmpdir"), "moloco-media").apply { mkdirs() }) }

    @JvmStatic
    fun a(): m_2 = cache
}
