package crosspromo

/**
 * The one cross promo of the app, which [CrossPromoHolder] hands out to the promo providers and
 * the main promo controller.
 */
class CrossPromoImpl : CrossPromo
