/*
 * Reports the settings screen to the view model's tracking when run.
 */
package app.lambdas

import com.norvilio.core.tracking.TrackingScreen

class SettingsTrackingEffect(val viewModel: SettingsViewModel) {
    suspend fun run() {
        viewModel.trackScreen(TrackingScreen.Settings)
    }
}
