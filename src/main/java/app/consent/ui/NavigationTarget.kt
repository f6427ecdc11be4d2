package app.consent.ui

import app.text.SpannedSource

/**
 * A page of the consent request: its text with links, the string resources of its buttons, title
 * and subtitle (null hides the view), and whether it shows a toolbar instead of the button bar.
 * [name] names the page in logs.
 */
sealed class NavigationTarget(
    val text: SpannedSource,
    val primaryButtonRes: Int?,
    val secondaryButtonRes: Int?,
    val name: String,
    val titleRes: Int? = null,
    val subtitleRes: Int? = null,
    val showToolbar: Boolean = false
)
