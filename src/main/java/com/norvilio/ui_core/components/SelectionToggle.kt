/*
 * Draws a segmented toggle: a white, rounded, bordered row whose width is split equally among the
 * given tabs, with one button per tab. SelectionToggle marks a tab as selected when its type
 * equals value, and ToggleButton paints that tab noeBlue with white text while the others stay
 * white with secondaryC text. A tap on an unselected tab is passed back through onTabClicked. The
 * highlight moves only when the caller passes the new value back in.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.norvilio.core.entities.domain.ToggleTabItem
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.noeBlue
import com.norvilio.ui_core.theme.secondaryC

/**
 * Only the relative order matters: the selected tab at 1f sits above unselected tabs at 0f.
 */
private val SelectedTabZValue = 1f
private val UnselectedTabZValue = 0f
private val ToggleCornerShapeSize = 36.dp
/**
 * Button corners use half the container radius, 36dp / 2 = 18dp.
 */
private val ToggleButtonCornerShapeSize = ToggleCornerShapeSize / 2

@Composable
fun <T> SelectionToggle(
    modifier: Modifier,
    tabs: List<ToggleTabItem<T>>,
    value: T,
    onTabClicked: (tab: ToggleTabItem<T>) -> Unit
) {
    // With a 35dp row and 29dp buttons centred vertically, each button has (35 - 29) / 2 = 3dp of
    // space above and below. This matches the 3dp side padding on the outer tabs.
    Row(
        modifier = modifier
            .height(35.dp)
            .background(Color.White, RoundedCornerShape(ToggleCornerShapeSize))
            .clipToBounds()
            .border(1.5.dp, secondaryC, RoundedCornerShape(ToggleCornerShapeSize)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each tab gets weight 1 / tabs.size, for example 0.5 each for two tabs, so all tabs share
        // the width equally. An empty list draws no buttons, so no division happens. A single tab
        // is both first and last, so it gets 3dp on both sides.
        tabs.forEachIndexed { index, tab ->
            ToggleButton(
                modifier = Modifier
                    .weight(1f / tabs.size)
                    .padding(
                        start = if (index == 0) 3.dp else 0.dp,
                        end = if (index == tabs.size - 1) 3.dp else 0.dp,
                    ),
                tab = tab,
                selected = value == tab.type,
                onClick = onTabClicked
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> ToggleButton(
    modifier: Modifier,
    tab: ToggleTabItem<T>,
    selected: Boolean,
    onClick: ((tab: ToggleTabItem<T>) -> Unit)
) {
    // Toggle buttons show no ripple when pressed
    CompositionLocalProvider(
        LocalRippleConfiguration provides null
    ) {
        // onClick ignores taps on the already selected tab, so re-tapping never fires the
        // callback.
        Button(
            // The selected tab is drawn above its neighbours
            modifier = modifier.height(29.dp)
                .zIndex(if (selected) SelectedTabZValue else UnselectedTabZValue),
            onClick = { if (!selected) onClick(tab) },
            elevation = null,
            shape = RoundedCornerShape(ToggleButtonCornerShapeSize),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (selected) noeBlue else Color.White
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            // Long titles are cut to one line with an ellipsis inside the tab's weighted width,
            // after 12dp of padding on each side.
            Text(
                modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                text = tab.title,
                color = getButtonTextColor(selected),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1,
            )
        }
    }
}

/**
 * Returns white text on the selected blue tab and secondaryC text on unselected white tabs.
 */
@Composable
private fun getButtonTextColor(selected: Boolean): Color {
    return when(selected) {
        true -> Color.White
        false -> secondaryC
    }
}

/**
 * Preview with the first tab (LIST) selected.
 */
@Preview(showBackground = true)
@Composable
fun ListOrDaySelectionToggleListSelectedPreview() {
    AlnoRioTheme {
        SelectionToggle(
            modifier = Modifier.fillMaxWidth(),
            tabs = listOf(
                ToggleTabItem(type = ListOrDayToggleType.LIST, title = "خودروها"),
                ToggleTabItem(type = ListOrDayToggleType.DAY, title = "همه روزها"),
            ),
            value = ListOrDayToggleType.LIST,
            onTabClicked = {

            }
        )
    }
}

/**
 * Same two tabs as above, with the second tab (DAY) selected.
 */
@Preview(showBackground = true)
@Composable
fun ListOrDaySelectionToggleDaySelectedPreview() {
    AlnoRioTheme {
        SelectionToggle(
            modifier = Modifier.fillMaxWidth(),
            tabs = listOf(
                ToggleTabItem(type = ListOrDayToggleType.LIST, title = "خودروها"),
                ToggleTabItem(type = ListOrDayToggleType.DAY, title = "همه روزها"),
            ),
            value = ListOrDayToggleType.DAY,
            onTabClicked = {

            }
        )
    }
}
