/*
 * Asks the repository to make one payment method the default and, on success, mirrors that in the
 * local state list without reloading it. Bank accounts and cards get isDefault set from an id
 * comparison, and unsupported methods stay untouched. On success pendingAction is cleared in the
 * same update; a failure is reported through the view model.
 */
package app.ui.form

import app.elements.BankAccount2
import app.elements.CardUpdateRequest
import app.elements.LinkAccountSession
import kotlinx.coroutines.flow.update
import payments.PaymentRepository

class SetDefaultPaymentMethodLambda(
   private val viewModel: EventSink,
   private val paymentMethod: LinkAccountSession
) {

   suspend operator fun invoke() {
      val repository = viewModel.paymentApi as PaymentRepository
      repository.updatePaymentMethod(
            CardUpdateRequest(
               id = paymentMethod.id, defaultSource = true
            )
      ).onSuccess {
         // Update the paymentMethods list - make the paymentMethod the default one
         viewModel.state.update {
            // Comparing ids resets every other entry, so at most one stays default. For example,
            // with card a as default and b chosen, a becomes false and b becomes true.
            it.copy(paymentMethods = it.paymentMethods.map { source ->
               when (source) {
                  is BankAccount2 -> source.copy(
                     id = source.id,
                     last4 = source.last4,
                     isDefault = paymentMethod.id == source.id,
                  )

                  is app.elements.Card -> source.copy(
                     id = source.id,
                     last4 = source.last4,
                     isDefault = paymentMethod.id == source.id
                  )

                  is app.elements.UnsupportedPaymentMethod -> source
               }
            }, pendingAction = null)
         }

      }.onFailure {
         viewModel.reportError(it, "Failed to set payment method as default")
      }
   }
}
