/*
 * Builds a generic selection field from a read-only text field, a clickable cover and a dropdown
 * menu. Whether the menu is open is local state, while the chosen value stays with the caller. The
 * caller must pass the new value back as selected for the field to show it.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import kotlinx.collections.immutable.ImmutableList

/**
 * Read-only form field that opens a menu of [items]. It shows [selected] (empty while null) and
 * only reports a pick through [onSelected]; the caller's state holds the choice.
 */
@Composable
fun <T> DropDownSelectionFormField(
    modifier: Modifier = Modifier,
    label: String,
    selected: T?,
    items: ImmutableList<T>,
    optionText: @Composable (T) -> String,
    onSelected: (T) -> Unit,
) {
    // remember keeps the open flag across recompositions, and it starts closed.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        // onValueChange does nothing because the field is read-only and its text comes only from
        // optionText of selected.
        AlnoRioTextField(
            value = selected?.let { optionText(it) } ?: "",
            modifier = Modifier.fillMaxWidth(),
            onValueChange = {},
            readOnly = true,
            singleLine = true,
            label = { Text(text = label) },
            trailingIcon = { Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null) },
        )
        // A cover over the read-only field takes the tap that opens the menu.
        Box(modifier = Modifier.matchParentSize().clickable { expanded = true })
        // Dismissing the menu, for example by tapping outside, closes it without calling
        // onSelected.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Each pick closes the menu before reporting, so the menu is shut even if onSelected
            // changes the list.
            items.forEach { item ->
                DropdownMenuItem(
                    text = { Text(text = optionText(item)) },
                    onClick = {
                        expanded = false
                        onSelected(item)
                    },
                )
            }
        }
    }
}
