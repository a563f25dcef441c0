/*
 * Forwards a detach request for one payment method straight to the view model.
 */
package app.ui.form

import app.elements.LinkAccountSession

class DetachPaymentMethodLambda(private val viewModel: EventSink, private val paymentMethod: LinkAccountSession) {

   suspend operator fun invoke() {
      viewModel.detachPaymentMethod(paymentMethod)
   }

}
