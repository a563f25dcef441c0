/*
 * Renders a reusable dropdown field that shows a title, the current value and a downward arrow,
 * with a menu of choices anchored below it. The field row is the anchor of an
 * ExposedDropdownMenuBox, and the open or closed state lives in local state inside the component.
 * Picking an item reports it through onValueSelected and closes the menu, but the shown text
 * changes only when the caller passes a new value. The error flag swaps the border, arrow and
 * title colors and thickens the border.
 */
package com.norvilio.shop.ui.summary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvilio.R
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.noeWhite as NoeWhite

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Dropdown selection component composable which can be used on various places. Supports title, default, & error states.
 * Accepts a generic type value, as long as you provide a stringifier function for that generic type.
 *
 * @param modifier Modifier applied to the component.
 * @param title Title to be shown as part of the component.
 * @param value Currently selected value.
 * @param dropdownValues List of values to be shown in the dropdown when expanded.
 * @param stringifyDropdownValue Function which generates text to show for each element, from the value.
 * @param error Error state.
 * @param onValueSelected Callback function invoked when a value is selected in the dropdown menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> DropDownSelection(
    modifier: Modifier = Modifier,
    title: String,
    value: T?,
    dropdownValues: ImmutableList<T>,
    stringifyDropdownValue: (value: T) -> String = { it.toString() },
    error: Boolean = false,
    onValueSelected: (value: T) -> Unit,
    ) {
    // Expansion is kept inside the component and survives recomposition, so a caller has no
    // parameter to open or close the menu.
    var isExpanded by remember { mutableStateOf(value = false) }

    // Theme colors are read into locals so the remembered color list below can choose between
    // them.
    val surfacePrimary = AlnoRioTheme.colorSystem.surface.primary
    val borderInput = AlnoRioTheme.colorSystem.border.input
    val borderError = AlnoRioTheme.colorSystem.border.error
    val surfaceAccentBlueB = AlnoRioTheme.colorSystem.surface.accentBlueB
    val surfaceErrorAccent = AlnoRioTheme.colorSystem.surface.errorAccent
    val textPlaceholder = AlnoRioTheme.colorSystem.text.placeholder
    val textError = AlnoRioTheme.colorSystem.text.error

    val regularFont = AlnoRioTheme.typography.body.base.regular
    val placeholderFont = AlnoRioTheme.typography.body.base.regularItalic

    // background, border, icon and title colors
    val colors = remember(error) {
        // Index order is fixed: 0 is the background, 1 the border, 2 the arrow tint and 3 the
        // title color, and the row below reads them by these indices. Both branches share the same
        // background, so error = true changes only the border (borderError), the arrow tint
        // (surfaceErrorAccent) and the title (textError). The list is rebuilt only when error
        // changes.
        if (error)
            listOf(
                surfacePrimary,
                borderError,
                surfaceErrorAccent,
                textError,
            )
        else
            listOf(
                surfacePrimary,
                borderInput,
                surfaceAccentBlueB,
                textPlaceholder,
            )
    }

    // Keyed on value, so the style is recomputed only when the selection changes. A null value
    // uses the italic placeholder font to set the "please choose" text apart from a real
    // selection.
    val textStyle = remember(value) {
        if (value == null) placeholderFont else regularFont
    }

    // onExpandedChange receives the toggled state when the anchor is tapped, which opens or closes
    // the menu.
    ExposedDropdownMenuBox(
        expanded = isExpanded,
        onExpandedChange = { isExpanded = it },
        modifier = modifier,
        ) {
        // menuAnchor with PrimaryNotEditable turns the whole row into the tap target for the menu.
        // The border is 2dp in the error state and 1.5dp otherwise, drawn on the same 4dp rounded
        // shape as the background.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor(
                    type = MenuAnchorType.PrimaryNotEditable,
                    )
                .background(
                    color = colors[0],
                    shape = RoundedCornerShape(size = 4.dp),
                    )
                .border(
                    width = if (error) 2.dp else 1.5.dp,
                    color = colors[1],
                    shape = RoundedCornerShape(size = 4.dp),
                    )
                .padding(
                    horizontal = AlnoRioTheme.spacings.lg,
                    vertical = AlnoRioTheme.spacings.sm,
                    ),
            verticalAlignment = Alignment.CenterVertically,
            ) {
            // A weight of 1 makes the text column take all width the arrow does not use, so the
            // arrow sits at the end of the row.
            Column(
                modifier = Modifier.weight(weight = 1.0f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                ) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = colors[3],
                    style = AlnoRioTheme.typography.body.xs.regular,
                    )
                // The stringifier is applied only to a non-null value, and a null value falls back
                // to the localized please-choose label. The value does not need to be one of
                // dropdownValues.
                Text(
                    text = value?.let { stringifyDropdownValue(it) } ?: stringResource(R.string.general_label_please_choose),
                    modifier = Modifier.fillMaxWidth(),
                    color = AlnoRioTheme.colorSystem.text.primary,
                    style = textStyle,
                    )
            }
            // The right-pointing arrow is turned 90 degrees clockwise so it points down. Its empty
            // content description gives it no spoken label of its own.
            Icon(
                painter = painterResource(id = com.norvilio.shop.R.drawable.ic_arrow_right),
                contentDescription = "",
                modifier = Modifier
                    .size(size = 20.dp)
                    .rotate(degrees = 90.0f),
                tint = colors[2],
                )
        }
        // The menu height is capped at 200dp, and exposedDropdownSize sets the menu width to the
        // anchor width.
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { isExpanded = false },
            modifier = Modifier
                .heightIn(max = 200.dp)
                .exposedDropdownSize()
                .background(color = NoeWhite),
            ) {
            // An item is created for each list entry, so an empty list gives an empty menu and a
            // repeated value appears twice. A click first passes the item to the callback and then
            // closes the menu.
            dropdownValues.forEach { dropDown ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = stringifyDropdownValue(dropDown),
                            modifier = Modifier.fillMaxWidth(),
                            color = AlnoRioTheme.colorSystem.text.primary,
                            style = AlnoRioTheme.typography.body.sm.regular,
                            )
                    },
                    onClick = {
                        onValueSelected(dropDown)
                        isExpanded = false
                    },
                    )
            }
        }
    }
}

//<editor-fold desc="Previews">
@Composable
@Preview(
    name = "1.1 - Not selected",
)
/**
 * Shows the unselected state, with the placeholder text in italics.
 */
private fun DropDownSelectionNotSelectedPreview() {
    AlnoRioTheme {
        DropDownSelection<String>(
            title = "Test",
            value = null,
            dropdownValues = listOf("Dropdown 1", "Dropdown 2").toImmutableList(),
            onValueSelected = {},
            )
    }
}

@Composable
@Preview(
    name = "1.2 - Default",
)
/**
 * Shows a selected value, "Test", which is not among the menu entries. This works because the
 * displayed text does not depend on the list.
 */
private fun DropDownSelectionPreview() {
    AlnoRioTheme {
        DropDownSelection(
            title = "Test",
            value = "Test",
            dropdownValues = listOf("Dropdown 3", "Dropdown 4").toImmutableList(),
            onValueSelected = {},
            )
    }
}

@Composable
@Preview(
    name = "1.3 - Error",
)
/**
 * Shows the error colors and the 2dp border with a selected value.
 */
private fun DropDownSelectionErrorPreview() {
    AlnoRioTheme {
        DropDownSelection(
            title = "Test",
            value = "Test",
            dropdownValues = listOf("Dropdown 5", "Dropdown 6").toImmutableList(),
            error = true,
            onValueSelected = {},
            )
    }
}
//</editor-fold>
