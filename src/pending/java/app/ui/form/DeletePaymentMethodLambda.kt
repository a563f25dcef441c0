/*
 * Deletes one payment method through the repository, reloads the selection for the currently
 * selected method's id on success, and reports the error on failure.
 */
package app.ui.form

import app.elements.LinkAccountSession
import kotlinx.coroutines.flow.update
import payments.PaymentRepository

/**
 * Deletes the payment method from the repository
 */
class DeletePaymentMethodLambda(
   private val viewModel: EventSink,
   private val paymentMethod: LinkAccountSession
) {
   suspend operator fun invoke() {
      val repository = viewModel.paymentApi as PaymentRepository
      repository.deletePaymentMethod(paymentMethod.id)
      .onSuccess {
         // reload the data after successful delete
         viewModel.loadSelection(viewModel.uiState.value.selectedMethod?.id)
      }.onFailure {
         viewModel.reportError(it, "Failed to delete payment method")
      }
      // This runs after both outcomes, so the pending action is cleared whether the delete
      // succeeded or failed.
      viewModel.state.update { it.copy(pendingAction = null) }
   }
}
