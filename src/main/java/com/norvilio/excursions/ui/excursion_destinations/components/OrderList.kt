/*
 * Renders a titled, horizontally scrolling row of sort-order options for excursions, with one
 * ExcursionOrderChip for each entry in orderOptions. A chip counts as selected when its filter
 * type equals the current filter's type. Each chip's choice goes straight to the caller's
 * onUpdateExcursionFilter. A preview shows one name option with nothing selected and a connected
 * network.
 */
package com.norvilio.excursions.ui.excursion_destinations.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvilio.core.ExcursionFilter
import com.norvilio.core.FilterOrder
import com.norvilio.core.NetworkState
import com.norvilio.excursions.R
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Holds no selection of its own: the caller owns selectedExcursionFilter and must pass the updated
 * value back from onUpdateExcursionFilter for the highlight to move.
 */
@Composable
fun ExcursionOrderList(
    modifier: Modifier,
    selectedExcursionFilter: ExcursionFilter?,
    networkState: NetworkState,
    orderOptions: List<ExcursionFilter>,
    onUpdateExcursionFilter: (ExcursionFilter) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement  = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        // Bottom padding is zero, so the row's 6dp top padding alone sets the gap between the
        // title and the chips.
        Text(
            text = stringResource(id = R.string.activities_sorting_label_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 0.dp)
                ,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.h4,
        )
        // Start padding matches the title's 12dp so both line up on the left, while end padding is
        // 0 so chips scroll to the right edge.
        LazyRow(modifier = Modifier
            .wrapContentHeight()
            .padding(start = 12.dp, top = 6.dp, end = 0.dp, bottom = 12.dp))
        {
            items(orderOptions) { option ->
                // an option is selected when its filter type matches the current filter's
                val isSelected =
                    selectedExcursionFilter?.filterType == option.filterType
                // When selectedExcursionFilter is null the comparison is against null, so an
                // option is marked selected only if its own filterType is null.
                ExcursionOrderChip(
                    excursionFilter = option,
                    selectedFilterType = selectedExcursionFilter,
                    isSelected = isSelected,
                    networkState = networkState,
                    onSelectedOrderChanged = { newFilter -> onUpdateExcursionFilter(newFilter) },
                )
            }
        }
    }
}

@Preview(name = "OrderList Preview")
@Composable
fun OrderListNameFilterActivePreview() {
    AlnoRioTheme {
        // With selection null and the single option typed NAME, the preview shows no chip as
        // selected.
        ExcursionOrderList(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            selectedExcursionFilter = null,
            networkState = NetworkState.Connected,
            orderOptions = listOf(ExcursionFilter(FilterOrder.Ascending, "Name", ExcursionFilter.FilterType.NAME)),
            onUpdateExcursionFilter = { filter ->
                println(message = "Selected sort option: $filter")
            }
        )
    }
}
