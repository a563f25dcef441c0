/*
 * Promo entry state, holding the typed code and whether the promo input is open; toString wraps
 * the code.
 */
package app.checkout

import app.checkout.PromoCode.Companion.toDisplayString

data class PromoDataState(val promoCode: String, val promoOpen:Boolean) {

    override fun toString(): String {
        return "PromoDataState(promoCode=${promoCode.toDisplayString()}, promoOpen=$promoOpen)"
    }
}
