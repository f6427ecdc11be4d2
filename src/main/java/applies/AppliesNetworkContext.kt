/*
 * Holds the Android Context and ConnectionManager that the applies network request needs.
 */
package applies

import android.content.Context
import app.network.ConnectionManager

class AppliesNetworkContext(
    val context: Context,
    val connectionManager: ConnectionManager,
) : AppliesContext
