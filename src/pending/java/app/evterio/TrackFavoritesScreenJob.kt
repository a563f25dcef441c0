/*
 * Tracks a view of the Favorites screen through the view model's trackScreen.
 */
package app.evterio

import com.norvilio.core.tracking.TrackingScreen

class TrackFavoritesScreenJob(val viewModel: ExcursionViewModel) {
    suspend operator fun invoke() {
        viewModel.trackScreen(TrackingScreen.Favorites)
    }
}
