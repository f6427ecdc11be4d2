package promomain

import crosspromo.CrossPromoImpl

/**
 * The controller of the main promo placement, registered when a PROMO_MAIN registry is given.
 */
class PromoMainController(val crossPromo: CrossPromoImpl)
