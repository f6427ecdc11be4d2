package networking

import okhttp3.OkHttpClient

/**
 * The HTTP client that network requests are built on.
 */
interface NetworkConfig {
    fun okHttpClient(): OkHttpClient
}
