/*
 * Replaces the state's secondaryAddress with the given entry through an atomic update, leaving
 * every other state field unchanged.
 */
package app.ui.form

import kotlinx.coroutines.flow.update
import address.AddressEntry

class UpdateSecondaryStateLambda(private val viewModel: EventSink) {

   suspend operator fun invoke(item: AddressEntry) {
      viewModel.state.update { it.copy(secondaryAddress = item) }
   }

}
