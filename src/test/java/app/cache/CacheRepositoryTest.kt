/*
 * Caches one campaign file end to end. A local HTTP server serves a fixed HTML body, CacheSaveJob
 * downloads it for campaign "c1", and the test reads the file back through the repository. A
 * second repository built on the same CacheFileStore must restore the same state from disk.
 * deleteCache must then remove both the stored entry and the in-memory state.
 */
package app.cache

import app.cache2.CacheSuccess
import app.cache2.CommonCachePart
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import network.http.HttpRequestExecutor
import networking.DefaultNetworkConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CacheRepositoryTest {

    @Test
    fun campaignFilesAreCachedReadBackAndDeleted() = runBlocking {
        // Port 0 lets the system pick a free port, so the URL is built from server.address.port
        // only after the server has started.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/index.html") { exchange ->
            val body = "<html>play</html>".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val context = RuntimeEnvironment.getApplication()
            val store = CacheFileStore(context)
            val repository = CacheRepository(HttpRequestExecutor(context, DefaultNetworkConfig(context)), store)
            val url = "http://127.0.0.1:${server.address.port}/index.html"

            // The job is given the campaign id, the common part and the URLs to fetch, and must
            // report CacheSuccess once they are stored.
            assertEquals(CacheSuccess, CacheSaveJob(repository, "c1", CommonCachePart, listOf(url)).run())
            // The !! fails the test when the save left c1 without common resources.
            val resources = repository.stateMap.getValue("c1").commonResources!!
            assertEquals("<html>play</html>", repository.loadFile(resources, url)!!.readText())

            // A new repository reads the state back from the campaign's state.json.
            val reloaded = CacheRepository(HttpRequestExecutor(context, DefaultNetworkConfig(context)), store)
            assertEquals(resources, reloaded.loadCampaignState("c1").commonResources)
            // The restored resources must still match the files on disk.
            assertTrue(reloaded.tracker.checkCachedFiles(resources))

            reloaded.deleteCache("c1")
            assertFalse(store.entryFile("c1").exists())
            assertNull(reloaded.stateMap["c1"])
        } finally {
            // Stopping the server in finally frees its port even when an assertion above fails.
            server.stop(0)
        }
    }
}
