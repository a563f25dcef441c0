/*
 * Defaults to an empty, closed promo entry; validity is read from PromoCode.isValid on each
 * access.
 */
package com.norvilio.shop.domain

data class PromoDataState(
    val promoCode: PromoCode = PromoCode(""),
    val promoOpen: Boolean = false,
) {
    val isPromoValid: Boolean
        get() {
            return promoCode.isValid()
        }
}
