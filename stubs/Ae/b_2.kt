// Stand-in for the socket timeout error of the HTTP client inside the Moloco SDK.
package Ae

import java.io.IOException

class b_2(message: String, cause: Throwable?) : IOException(message, cause)
