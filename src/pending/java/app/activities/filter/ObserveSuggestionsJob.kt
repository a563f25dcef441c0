package app.activities.filter

import android.content.Context
import app.events.ContentPadding
import app.filter.TripFilterOptions
import app.ui.compose2.MutableState
import app.ui.text.InteractionCollector

/**
 * Suspends in the caller's coroutine scope and collects the flow of [contentPadding],
 * handing each item to an [InteractionCollector].
 */
class ObserveSuggestionsJob(
    val contentPadding: ContentPadding,
    val state: MutableState<Boolean>,
    val tripFilter: TripFilterOptions,
    val context: Context,
    val state2: MutableState<Boolean>,
) {
    suspend fun run() {
        // This uses mode 2 of `InteractionCollector`. It suspends for as long as the flow keeps
        // emitting and returns only when the flow completes or the scope is cancelled.
        contentPadding.flow.collect(InteractionCollector(2, state, tripFilter, context, state2))
    }
}
