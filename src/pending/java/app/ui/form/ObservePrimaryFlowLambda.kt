/*
 * Writes values of the primary field's flow into state through UpdatePrimaryStateLambda;
 * collectLatest cancels an unfinished update when a newer value arrives.
 */
package app.ui.form

import kotlinx.coroutines.flow.collectLatest

internal class ObservePrimaryFlowLambda(private val viewModel: EventSink) {

   suspend operator fun invoke() {
      viewModel.primaryField.flow
         .collectLatest(UpdatePrimaryStateLambda(viewModel)::invoke)
   }

}
