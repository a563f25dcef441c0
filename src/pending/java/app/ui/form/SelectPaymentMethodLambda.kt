/*
 * Reloads the selection using the id that selectionId derives from the current selection.
 */
package app.ui.form

class SelectPaymentMethodLambda(private val viewModel: EventSink) {

   suspend operator fun invoke() {
      viewModel.loadSelection(viewModel.selectionId(viewModel.selection))
   }

}
