/*
 * Header row holding one subtitle string, shown as view type 0.
 */
package nordavia

import adpreferences.LearnMoreItem

internal data class NordaViaHeaderData(
    val text: String,
) : LearnMoreItem(0)
