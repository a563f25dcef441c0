/*
 * Reports the login screen to the view model's tracking each time it is invoked.
 */
package app.auth.viewmodel

import com.norvilio.core.tracking.TrackingScreen

class TrackLoginScreen(val viewModel: AuthViewModel) {
     operator fun invoke() {
        viewModel.trackScreen(TrackingScreen.Login)
    }
}
