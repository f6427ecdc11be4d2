/*
 * UI state for the playable screen; orientation holds an ActivityInfo screen-orientation value, or
 * null for none.
 */
package app.playable

data class PlayableUiState(
    val webViewVisible: Boolean,
    val closeButtonVisible: Boolean,
    val orientation: Int?,
    val updateVisible: Boolean = false
)
