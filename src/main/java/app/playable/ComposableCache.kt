/*
 * Holds one composable lambda that draws the filled Close icon without a content description, so
 * every caller reuses the same lambda instance.
 */
package app.playable

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

internal object ComposableCache {
    val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = null)
    }
}
