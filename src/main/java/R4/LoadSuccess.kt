package R4

import g3.FormatUtils

/**
 * A load that gave an ad: [loader] is the loaded ad, [price] its CPM.
 */
class LoadSuccess(
    val loader: Any,
    override val loadingLog: String?,
    val price: FormatUtils
) : LoadResult() {
    override fun toString(): String = "LoadSuccess(price=${price.value}, log=$loadingLog)"
}
