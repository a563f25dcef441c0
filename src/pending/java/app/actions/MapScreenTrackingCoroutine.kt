/*
 * Reports a screen view based on the current display state: Map when the map is shown, and MapList
 * for any other display state.
 */
package app.actions

import Y.b1_2
import com.norvilio.core.tracking.TrackingScreen

class MapScreenTrackingCoroutine(
    private val viewModel: ExcursionViewModel,
    private val stateFlow: b1_2<ExcursionDataState>,
) {
    operator fun invoke() {
        val screen = if (stateFlow.value.displayState == DisplayState.Map) {
            TrackingScreen.Map
        } else {
            TrackingScreen.MapList
        }
        viewModel.trackScreen(screen)
    }
}
