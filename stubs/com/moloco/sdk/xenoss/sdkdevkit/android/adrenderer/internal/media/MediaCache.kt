// Stand-in for the Moloco SDK's media cache (m_2; s_2 keeps files in a folder, by a hash of their
// URL) and its result (l_2: k_2 the cached file, or a failure); n_2 looks a URL up. Nothing is
// fetched: a file: URL or a file already in the folder is found, anything else fails.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope

interface m_2

class s_2(@JvmField val dir: File) : m_2 {
    fun a(url: String): File? {
        val local = if (url.startsWith("file:")) Uri.parse(url).path?.let(::File) else File(dir, url.hashCode().toUInt().toString(16))
        return local?.takeIf { it.isFile }
    }
}

open class l_2 {
    class Failure(@JvmField val a: String) : l_2() {
        override fun toString(): String = a
    }
}

class k_2(@JvmField val a: File) : l_2()

class n_2(private val url: String, private val repository: s_2, completion: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = repository.a(url)?.let(::k_2) ?: l_2.Failure("not cached: $url")
}
