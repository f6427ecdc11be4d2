// Stand-in for a response body of the HTTP client inside the Moloco SDK that must be closed.
package ye

import java.io.Closeable
import java.io.InputStream

class d_2(private val body: InputStream) : Closeable {
    override fun close() {
        body.close()
    }
}
