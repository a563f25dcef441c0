/*
 * Holds the immutable checkout screen state: progress indicator, cart data, form input, payment
 * flag and optional payment-start error text.
 */
package com.norvilio.shop.ui.checkout.ui

import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig
import com.norvilio.shop.utils.Cart

/**
 * Defaults give an idle screen with no payment running; a null paymentInitError means there is no
 * error to show.
 */
data class ShopCheckoutScreenDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val cartData: Cart.Data = Cart.Data(),
    val checkoutFormData: CheckoutFormDataState = CheckoutFormDataState(),
    val paymentOngoing: Boolean = false,
    val paymentInitError: TextConfig? = null
)
