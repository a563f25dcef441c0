/*
 * Suspend function that sends FormUiState and then StartupAction to the given view model, in that
 * order. The scope argument is not used.
 */
package app.cart2

import kotlinx.coroutines.CoroutineScope

class EmitDefaultEventsLambda(private val eventSink: ShopSummaryViewModel) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        eventSink.onEvent(FormUiState)
        eventSink.onEvent(StartupAction)
    }
}
