/*
 * Writes values of the secondary field's flow into state through UpdateSecondaryStateLambda;
 * collectLatest cancels an unfinished update when a newer value arrives.
 */
package app.ui.form

import kotlinx.coroutines.flow.collectLatest

internal class ObserveSecondaryFlowLambda(private val viewModel: EventSink) {

   suspend operator fun invoke() {
      viewModel.secondaryField.flow
         .collectLatest(UpdateSecondaryStateLambda(viewModel)::invoke)
   }

}
