/*
 * Decides where an edit request for a card goes. It shows the progress bar, reads the logged-in
 * user's email and compares it with the card owner's email.
 */
package app.mycards

import app.card.model.AlnoRio
import app.content.LoadingState
import app.content.Idle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

class CardSubmitWorkflow(
    private val viewModel: MyCardViewModel,
    private val card: AlnoRio
) {
    suspend fun submit(scope: CoroutineScope) {
        viewModel._uiState.update { it.copy(progressBarState = LoadingState) }
        val email: String? = FetchFirstOrNull(viewModel).invoke()
        // A missing logged-in email gives the general error, and a card without an owner email
        // gives CardOwnerEmailMissing.
        if (email == null) {
            viewModel._events.emit(viewModel.generalErrorState())
        } else {
            val cardEmail = card.person?.email
            if (cardEmail == null) {
                viewModel._events.emit(CardOwnerEmailMissing)
            } else if (cardEmail == email) {
                viewModel._events.emit(NavigateEditCardData(card))
            } else {
                // coroutineScope waits for the launched status collection to finish, so the
                // progress bar returns to Idle only after that.
                coroutineScope { LaunchCardFlowCollector(this, viewModel, card).launch() }
            }
        }
        viewModel._uiState.update { it.copy(progressBarState = Idle) }
    }
}
