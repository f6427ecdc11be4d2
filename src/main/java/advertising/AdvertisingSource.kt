package advertising

import java.util.concurrent.Future

/**
 * Where AdvertisingIdFetcher gets the device's advertising id from: a lookup that may still be
 * running, whose get() waits for it.
 */
internal interface AdvertisingSource {
    fun advertisingId(): Future<String>
}
