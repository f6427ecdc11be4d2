package app.dispatch2

import adpreferences.LearnMoreItem

/**
 * The switch row at the top of the partners list that turns every partner on or off. A null
 * [isSelected] means some partners are on and some off.
 */
internal data class PartnerHeaderData(
    val title: String,
    val isSelected: Boolean?,
) : LearnMoreItem(1)
