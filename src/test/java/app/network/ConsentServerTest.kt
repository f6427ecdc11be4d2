/*
 * Starts a ConsentServer on port 8089 and sends the applies request through the app's
 * ConnectionManager client. The check is that the reply comes back from that server with the
 * applies value and the vendor list version set as headers.
 */
package app.network

import org.robolectric.RuntimeEnvironment
import consentserver.ConsentServer
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsentServerTest {

    @Test
    fun appliesRequestReachesTheLocalServer() {
        // The test expects region "US_CA" to come back as applies "3", and 7 as the vendor list
        // version.
        val server = ConsentServer(8089, "US_CA", 7, null)
        server.start()
        try {
            val context = RuntimeEnvironment.getApplication()
            val manager = ConnectionManager.FACTORY.get(context)
            val response = manager.client().newCall(
                Request.Builder().url("https://consent.example/api/v3/applies")
                    .header("X-Easy-Eaid", "app").header("X-Easy-Session", "1").build()
            ).execute()
            assertEquals("3", response.header("X-Easy-Applies"))
            assertEquals("7", response.header("X-Easy-Vendor-List-Version"))
        } finally {
            server.stop()
        }
    }
}
