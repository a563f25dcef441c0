/*
 * Holds a single composable lambda that shows ExcursionOrderList with a fixed connected network
 * state, three ascending sort options and a preselected city option, for previewing the list.
 */
package com.norvilio.excursions.ui.excursion_destinations.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvilio.core.ExcursionFilter
import com.norvilio.core.ExcursionFilter.FilterType
import com.norvilio.core.FilterOrder
import com.norvilio.core.NetworkState
import com.norvilio.excursions.R

/** Preview content for [ExcursionOrderList]. */
@Suppress("ktlint", "detekt", "all")
internal object ComposableSingletonsOrderListKt {
  /**
   * Every label comes from stringResource, so this lambda only works inside a composition that can
   * read this module's resources. The selected option is a separate ExcursionFilter whose fields
   * match the first list entry. Whether the list marks that entry as chosen therefore depends on
   * how ExcursionFilter compares values. The network state is fixed to Connected and the empty
   * onClick does nothing, so the preview never changes.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    ExcursionOrderList(
      modifier = Modifier.fillMaxWidth(),
      selectedOption = ExcursionFilter(
        order = FilterOrder.Ascending,
        label = stringResource(R.string.activities_sorting_label_city),
        type = FilterType.CITY
      ),
      networkState = NetworkState.Connected,
      availableOptions = listOf(
        ExcursionFilter(
          order = FilterOrder.Ascending,
          label = stringResource(R.string.activities_sorting_label_city),
          type = FilterType.CITY
        ), 
        ExcursionFilter(
          order = FilterOrder.Ascending,
          label = stringResource(R.string.activities_sorting_label_activity),
          type = FilterType.NAME
        ), 
        ExcursionFilter(
          order = FilterOrder.Ascending,
          label = stringResource(R.string.activities_sorting_label_distance),
          type = FilterType.NAME
        )
      ),
      onClick = { }
    )
  }
}
