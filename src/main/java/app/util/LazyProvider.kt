/*
 * Supplies SdkOptions by reading SdkConfigManager.DEFAULT_OPTIONS.value each time it is invoked.
 */
package app.util

import app.session.SdkConfigManager
import app.sdk.SdkOptions

internal object LazyProvider : () -> SdkOptions {

    override fun invoke(): SdkOptions {
        return SdkConfigManager.DEFAULT_OPTIONS.value
    }
}
