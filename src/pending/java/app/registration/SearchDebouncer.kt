/*
 * Passes a QueryLaunchLambda to executeIntentCollector whenever the state's card number changes
 * and then holds steady for 500 ms.
 */
package app.registration

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class SearchDebouncer(
    private val owner: RegisterCardViewModel
) {
    suspend fun debounceSearch() {
        // Zero never triggers a call, and a newer number cancels a collect block that is still
        // running.
        owner.state
            .map(RegisterState::cardNumber)
            .distinctUntilChanged()
            .filter { cardId -> cardId != 0L }
            .debounce(500L)
            .collectLatest { cardId ->
                owner.executeIntentCollector.invoke(QueryLaunchLambda(owner))
            }
    }
}
