/*
 * Holds one stored composable that draws the sort-order chip for an ascending city filter while
 * the network state is Connected.
 */
package com.norvilio.excursions.ui.excursion_destinations.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvilio.core.ExcursionFilter
import com.norvilio.core.FilterOrder
import com.norvilio.core.NetworkState
import com.norvilio.excursions.R

/**
 * The same filter instance is passed as both currentFilter and selectedFilter, with isFirstFilter
 * true. onOrderClick is empty, so tapping the chip triggers nothing.
 */
internal object `ComposableSingletons$OrderChipKt` {
  // Order chip where the current filter is also the selected one
  internal val lambda_1: @Composable () -> Unit = {
    val filter = ExcursionFilter(order = FilterOrder.Ascending,
        name = stringResource(R.string.activities_sorting_label_city),
        type = ExcursionFilter.FilterType.CITY)
    val networkState = NetworkState.Connected
    ExcursionOrderChip(currentFilter = filter, selectedFilter = filter, isFirstFilter = true,
        network = networkState, onOrderClick = {})
  }
}
