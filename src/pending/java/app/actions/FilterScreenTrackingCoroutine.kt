/*
 * Reports the filter screen to tracking, but only while the current state shows the filter dialog.
 */
package app.actions

import Y.b1_2
import com.norvilio.core.tracking.TrackingScreen

class FilterScreenTrackingCoroutine(
    private val viewModel: ExcursionViewModel,
    private val stateFlow: b1_2<ExcursionDataState>,
) {
    operator fun invoke() {
        if (stateFlow.value.isFilterDialogShowing) {
            viewModel.trackScreen(TrackingScreen.Filter)
        }
    }
}
