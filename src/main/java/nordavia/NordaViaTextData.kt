/*
 * Plain text row holding one subtitle string, shown as view type 1.
 */
package nordavia

import adpreferences.LearnMoreItem

internal data class NordaViaTextData(
    val text: String,
) : LearnMoreItem(1)
