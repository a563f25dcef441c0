/*
 * Checkout event that carries a promo code to add to the cart.
 */
package app.cart2

import app.checkout.PromoCode

data class AddPromoCode(val code: PromoCode): CheckoutEventBase()
