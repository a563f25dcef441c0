/*
 * Checkout event that carries a promo code as raw text rather than as a PromoCode.
 */
package app.cart2

data class UpdatePromoCode(val code: String): CheckoutEventBase()
