/*
 * Draws one labelled checkbox row. Its checked value comes from the caller, which must update it
 * in onCheckedChange for the box to change.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvilio.ui_core.theme.noeBlue

/**
 * A checkbox with its label on the right, as in the filter dialog's "opened today" row.
 */
@Composable
fun CheckBoxItem(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Using the same colour for checked and unchecked keeps the box noeBlue in both states.
        // The end padding spaces the box from its label.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.padding(end = 6.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = noeBlue,
                uncheckedColor = noeBlue
            )
        )
        // Only the Checkbox has onCheckedChange, so a tap on the label does not toggle the row.
        Text(
            text = text,
            style = MaterialTheme.typography.body1
        )
    }
}
