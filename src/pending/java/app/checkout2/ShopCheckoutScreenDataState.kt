/*
 * Immutable checkout screen snapshot holding the cart, form data, a payment-ongoing flag and a
 * nullable init error.
 */
package app.checkout2

import app.content.ProgressBarState
import app.content.TextConfig
import app.items.Cart

data class ShopCheckoutScreenDataState(
    val progressBarState: ProgressBarState,
    val cartData: Cart,
    val checkoutFormData: CheckoutFormDataState,
    val paymentOngoing: Boolean,
    val paymentInitError: TextConfig?
)
