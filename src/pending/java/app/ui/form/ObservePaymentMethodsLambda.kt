/*
 * Skips null payment method lists from the repository and passes each list to NoneValue;
 * collectLatest cancels an unfinished handler once a newer list arrives.
 */
package app.ui.form

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import payments.PaymentRepository

internal class ObservePaymentMethodsLambda(private val viewModel: EventSink) {

   suspend operator fun invoke() {
      (viewModel.paymentApi as PaymentRepository)
         .paymentMethods.filterNotNull().collectLatest(NoneValue(viewModel)::invoke)
   }

}
