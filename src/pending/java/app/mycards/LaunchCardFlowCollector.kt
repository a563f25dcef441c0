/*
 * Starts collecting the card's edit-authorization status flow in the given scope. The flow is
 * built from the view model's check function and the card id, and each emitted state goes to a new
 * CardEventCollector. The returned Job can cancel the collection.
 */
package app.mycards

import app.card.model.AlnoRio
import app.cards.flow.FetchStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LaunchCardFlowCollector(
    private val scope: CoroutineScope,
    private val viewModel: MyCardViewModel,
    private val card: AlnoRio
) {
    fun launch(): Job {
        return flow {
            FetchStateFlow(
                fetch = viewModel.checkCardEditAuthorizationStatus,
                card.id
            ).invoke(this)
        }
            .onEach { event -> CardEventCollector(viewModel, card).collect(event) }
            .launchIn(scope)
    }
}
