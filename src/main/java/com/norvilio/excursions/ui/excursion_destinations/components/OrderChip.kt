/*
 * Draws one tappable, rounded chip for an excursion filter and reports the user's choice through a
 * callback. Whether the filter is selected and which filter is active are passed in by the caller,
 * so the chip keeps no state of its own. The network state decides both how the chip looks and
 * whether it reacts to taps. When offline, the chip is grey and ignores taps.
 */
package com.norvilio.excursions.ui.excursion_destinations.components

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvilio.core.ExcursionFilter
import com.norvilio.core.FilterOrder
import com.norvilio.core.NetworkState
import com.norvilio.excursions.R
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun ExcursionOrderChip(
    excursionFilter: ExcursionFilter,
    selectedFilterType: ExcursionFilter?,
    isSelected: Boolean,
    networkState: NetworkState,
    onSelectedOrderChanged: (ExcursionFilter) -> Unit
) {
    val corner = RoundedCornerShape(8.dp)
    // The click area is clipped to the same 8dp rounded shape as the card, so the touch ripple
    // stays inside the rounded corners.
    val modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
        .wrapContentHeight()
        .wrapContentWidth()
        .clip(RoundedCornerShape(8.dp))
        .clickable {
            // Taps are ignored unless the network state is Connected, so an offline chip never
            // calls onSelectedOrderChanged.
            if (networkState == NetworkState.Connected) {
                // Tapping the already selected filter flips its order, otherwise selects this filter
                val filter = if (selectedFilterType?.filterType == excursionFilter.filterType) {
                    // The copy keeps every other field of the current selection and only flips its
                    // order. Ascending becomes Descending, and any other order becomes Ascending.
                    selectedFilterType.copy(
                        order = if (selectedFilterType.order is FilterOrder.Ascending) {
                            FilterOrder.Descending
                        } else {
                            FilterOrder.Ascending
                        }
                    )
                } else {
                    // For a different filter type, this chip's own filter is sent with whatever
                    // order it already has.
                    excursionFilter
                }
                onSelectedOrderChanged(filter)
            }
        }
    // The border is grey when offline, whatever the selection. When online, it is noeBlue if
    // selected and secondaryE otherwise.
    val border = BorderStroke(
        1.dp,
        if (networkState == NetworkState.NotConnected) {
            Color.Gray
        } else {
            if (isSelected) colorResource(id = R.color.noeBlue) else colorResource(R.color.secondaryE)
        }
    )
    // A selected chip uses the unselected border colour, secondaryE, as its background. An
    // unselected chip falls back to the theme surface colour.
    val cardColors = if (networkState == NetworkState.NotConnected) {
        Color.LightGray
    } else if (isSelected) {
        colorResource(R.color.secondaryE)
    } else {
        MaterialTheme.colors.surface
    }
    Card(


        modifier = modifier, shape = corner, backgroundColor = cardColors,

        border = border
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The end padding shrinks from 12dp to 6dp when the chip is selected. The order arrow
            // then follows with its own 6dp end padding, keeping the chip's overall inset
            // balanced.
            Text(
                text = excursionFilter.title,
                color = if (networkState == NetworkState.NotConnected) {
                    Color.Gray
                } else {
                    if (isSelected) colorResource(id = R.color.noeBlue) else colorResource(R.color.black)
                },
                modifier = Modifier.padding(
                    start = 12.dp,
                    top = 12.dp,
                    end = if (isSelected) 6.dp else 12.dp,
                    bottom = 12.dp
                )
            )
            // The order arrow appears only for a selected chip while online and with a known
            // selection. Its direction comes from selectedFilterType, not from this chip's own
            // filter.
            if (isSelected && networkState == NetworkState.Connected && selectedFilterType != null) {
                Image(
                    imageVector = if (selectedFilterType.order is FilterOrder.Ascending) {
                        Icons.Filled.ArrowDropDown
                    } else {
                        Icons.Filled.ArrowDropUp
                    },
                    contentDescription = selectedFilterType.title ?: "",
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 6.dp,
                        bottom = 0.dp
                    ),
                    colorFilter = ColorFilter.tint(color = colorResource(id = R.color.noeBlue))
                )
            }
        }
    }
}

/**
 * Registers two previews: a default one and a landscape one on an automotive device sized 640 by
 * 360 dp.
 */
@Composable
@Preview("OrderChip")
@Preview(
    "OrderChip (Landscape)",
    device = Devices.AUTOMOTIVE_1024p,
    widthDp = 640,
    heightDp = 360,
    showSystemUi = true,
    uiMode = Configuration.ORIENTATION_LANDSCAPE
)
fun OrderChipCityFilterPreview() {
    // The theme wrapper has an empty body, so the preview renders no chip.
    AlnoRioTheme {
    }
}
