package app.dispatch2

import adpreferences.LearnMoreItem

/**
 * Space between two sections of the partners list, as high as the dimen [heightId].
 */
internal data class GapData(val heightId: Int) : LearnMoreItem(8)
