/*
 * Reports the activity detail screen, then an open event carrying the StateHolder's current title,
 * via the view model's tracking calls.
 */
package app.detail

import app.analytics.OpenActivityDetailEvent
import com.norvilio.core.tracking.TrackingScreen
import state.StateHolder

class TrackDetailScreen(private val viewModel: DetailViewModel, private val event: StateHolder) {
    suspend fun run() {
        viewModel.trackScreen(TrackingScreen.ActivityDetail)
        viewModel.trackEvent(OpenActivityDetailEvent(event.value.title))
    }
}
