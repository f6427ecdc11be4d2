package loading

import android.util.Base64
import java.nio.ByteBuffer
import java.util.UUID

/**
 * What one mediator load is asked with: the auction that it takes part in and the loader that
 * made it.
 */
class AdRequestParams(val auctionInfo: AuctionInfo, val loader: Any?) {

    /**
     * The auction: its id, when it has one.
     */
    class AuctionInfo(val auctionId: AuctionId?)

    class AuctionId(val uuid: UUID) {
        /**
         * The id's 16 bytes in URL-safe Base64, without padding, as the mediator's extra
         * parameter carries it.
         */
        fun toB64(): String {
            val bytes = ByteBuffer.allocate(16).putLong(uuid.mostSignificantBits).putLong(uuid.leastSignificantBits).array()
            return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }
    }
}
