/*
 * Runs one vendor-list load and publishes the result to the view model. GDPR data is fetched under
 * a ten-second timeout, vendor IDs are read on the IO dispatcher, and the list is built on the
 * Default dispatcher. Any throwable, including the timeout's, is logged when logging is enabled
 * and sets the load state to ERROR.
 */
package app.consent.adprefs

import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import loading.ConsentLoadState
import logging.LogConfig

internal class VendorListLoader(
    private val host: AdPrefsViewModel
) {
    suspend fun loadVendorLists() {
        try {
            val (vendorListData, status, stateInfo) = withTimeout(10_000) {
                LoadVendorsTimeout( host ).load()
            }
            val vendorIds = withContext(Dispatchers.IO) { ConsentDataLoader( host ).load() }
            val vendorLists = withContext(Dispatchers.Default) {
                VendorListProcessor(
                    host,
                    vendorListData,
                    stateInfo,
                    status,
                    vendorIds
                ).process()
            }

            // The list is stored before the loaded and error flags change, so code reacting to
            // isLoaded reads the new list.
            host.vendorLists = vendorLists

            delay(300)
            host.isLoaded.value = true
            host. hasError.value = false
            host. finishLoading()
        }
        catch (throwable: Throwable) {
            val logger = LogConfig.log
            if (logger.enabled) {
                logger.logger.log(Level.WARNING, "Error retrieving vendor list: ${throwable.message}")
            }
            host. loadState.value = ConsentLoadState.ERROR
        }
    }
}
