/*
 * Checkout action that carries a new shipping zip code string.
 */
package app.checkout2

data class SetZipcodeShipping(val zipcode: String): CheckoutAction()
