/*
 * Checkout event that carries the promo code to remove.
 */
package app.cart2

import app.checkout.PromoCode

data class RemovePromoCode(val code: PromoCode): CheckoutEventBase()
