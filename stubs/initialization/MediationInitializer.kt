// Stand-in for the Moloco SDK's mediation initializer: it holds what initialization is made from.
// Nothing is fetched.
package initialization

import android.content.Context
import config.ConfigSelection
import identifiers.AndroidIdProvider

class MediationInitializer(
    val context: Context,
    val sessionState: Any?,
    val deviceInfo: Any?,
    val appExtras: Map<String, String>,
    val config: ConfigSelection,
    val userState: Any?,
    val androidIdProvider: AndroidIdProvider
)
