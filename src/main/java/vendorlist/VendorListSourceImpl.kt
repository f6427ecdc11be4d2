package vendorlist

import android.content.Context
import connection.ConnectionManager
import connection.ConnectionProvider

/**
 * Keeps the context and connection provider given at construction.
 */
internal class VendorListSourceImpl(
    context: Context,
    connectionManager: ConnectionManager
) : VendorListSource {

    private val context: Context = context
    private val connectionManager: ConnectionProvider = connectionManager
}
