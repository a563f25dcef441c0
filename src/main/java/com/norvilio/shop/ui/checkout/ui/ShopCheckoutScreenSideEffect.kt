/*
 * One-off events the checkout screen emits for its UI: navigate on success, show a payment error,
 * start a Stripe PaymentSheet or scroll to a form field.
 */
package com.norvilio.shop.ui.checkout.ui

import com.stripe.android.paymentsheet.PaymentSheet

internal sealed class ShopCheckoutScreenSideEffect {
    data class NavigateCheckoutSuccess(val companyOrder: Boolean, val onlyRenewOrder: Boolean) :
        ShopCheckoutScreenSideEffect()

    data object ShowPaymentErrorDialog : ShopCheckoutScreenSideEffect()
    /**
     * Holds the two values a PaymentSheet is presented with.
     */
    data class InitializePayment(
        val paymentIntent: String,
        val customerConfig: PaymentSheet.CustomerConfiguration
    ) : ShopCheckoutScreenSideEffect()

    data class ScrollToField(
        val fieldId: CheckoutFormFieldId
    ) : ShopCheckoutScreenSideEffect()
}
