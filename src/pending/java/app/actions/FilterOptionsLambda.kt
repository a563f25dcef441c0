/*
 * Applies a set of filter options in two steps. It starts a search flow whose results go to
 * stateUpdateLambda, then syncs the trip repository's filter config and pins.
 */
package app.actions

import app.excursion.ExcursionSearchFlow
import app.excursions.domain.FilterOptions
import app.filter.TripFilterConfig
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.max
import kotlin.math.min

/**
 * Starts the excursion search for the filter options and updates the trip filter config.
 */
private suspend fun filterOptionsLambda(
    viewModel: ExcursionViewModel,
    options: FilterOptions,
) {
    // launchIn starts collecting in viewModelScope and returns without waiting, so this function
    // does not suspend on the search.
    ExcursionSearchFlow(viewModel.excursionInteractors.serviceHolder, options)
        .onEach { stateUpdateLambda(viewModel, it) }.launchIn(viewModel.viewModelScope)
    options.tripFilterOptions.apply {
        if (activated) {
            // If the filter is activated but has no startPoint, neither the config nor the pins
            // change.
            if (startPoint != null) {
                // Duration is clamped to 0..240
                val maxDuration =
                    max(
                        0.toLong(),
                        min(
                            this.maxDuration.toLong(),
                            240L,
                        ),
                    )
                // maxDuration here is the clamped local that shadows the option's field, so 300
                // becomes 240 and -5 becomes 0.
                val config = TripFilterConfig(
                    startPoint = startPoint,
                    searchForArrival = searchForArrival,
                    time = time,
                    maxDuration = maxDuration,
                    stepsPerSearch = options.tripFilterOptions.stepsPerSearch,
                )
                // Pins are cleared only when the new config differs from the last one, for example
                // after a changed time; an identical config keeps the existing pins.
                if (viewModel.tripRepository.lastTripFilterConfig != config) {
                    viewModel.tripRepository.clearPins()
                }
                viewModel.tripRepository.lastTripFilterConfig = config
            }
        } else {
            // Turning the trip filter off clears the pins but leaves lastTripFilterConfig
            // unchanged.
            viewModel.tripRepository.clearPins()
        }
    }
}
