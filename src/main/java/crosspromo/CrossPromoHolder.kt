package crosspromo

/**
 * Hands out the app's one cross promo, made on first use.
 */
class CrossPromoHolder {
    private val crossPromo by lazy { CrossPromoImpl() }

    fun get(): Any = crossPromo

    companion object {
        @JvmField
        val instance = CrossPromoHolder()
    }
}
