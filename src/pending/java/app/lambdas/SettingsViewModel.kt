/*
 * Holds the settings screen's state and services. uiState starts with an idle progress bar, and
 * both tracking methods of the listener interface forward directly to one TaggedHolder, so screen
 * and event tracking share that holder.
 */
package app.lambdas

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.TrackingListener
import app.auth.session.CardRepository
import app.auth.session.PreferencesFlowProvider
import app.content.Idle
import app.core.TaggedHolder
import app.logger.TrackingEvent
import com.norvilio.core.tracking.TrackingScreen
import kotlinx.coroutines.flow.MutableStateFlow

class SettingsViewModel(
    savedStateHandle: SavedStateHandle,
    val logoutUseCase: CardRepository,
    val getToken: PreferencesFlowProvider
) : ViewModel(), TrackingListener {

    // Tracking calls are delegated to this helper.
    val tagRepository = TaggedHolder(5)
    /**
     * Starts as Idle, and nothing in this class changes it, so any progress updates must come from
     * other code writing to this flow.
     */
    val uiState = MutableStateFlow(GeneralSettingsDataState(progressBarState = Idle))

    override fun trackScreen(trackingScreen: TrackingScreen) {
        tagRepository.trackScreen(trackingScreen)
    }

    override fun trackEvent(trackingEvent: TrackingEvent) {
        tagRepository.trackEvent(trackingEvent)
    }
}
