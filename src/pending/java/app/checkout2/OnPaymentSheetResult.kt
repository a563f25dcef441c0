/*
 * CheckoutAction carrying a payment sheet outcome, including the launch failures built in
 * PaymentLaunchCoroutine.
 */
package app.checkout2

import xe.l1_2

data class OnPaymentSheetResult(val result: l1_2) : CheckoutAction()
