/*
 * Each call reports TrackingScreen.PreLogin once through the AuthScreenViewModel's trackScreen
 * method.
 */
package app.auth.event

import com.norvilio.core.tracking.TrackingScreen

import kotlinx.coroutines.CoroutineScope

class PreLoginTrackingEffect(val tracker: AuthScreenViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        tracker.trackScreen(TrackingScreen.PreLogin)
    }
}
