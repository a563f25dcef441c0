/*
 * Renders a single-line search text field whose text is owned by the caller: it shows searchString
 * and reports each edit through onValueChanged. The field asks for focus once when it first
 * appears. A shared showClearButton flag follows the field's focus: while the field is unfocused
 * the trailing slot shows a plain search icon, and while it is focused it shows a close button.
 * Pressing that button clears focus, empties the text through the same callback, and then calls
 * onSearchClosed.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import com.norvilio.R
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.noeBlue

@Composable
fun SearchView(
    modifier: Modifier = Modifier,
    searchString: String,
    keyboardActions: KeyboardActions,
    onValueChanged: (String) -> Unit,
    onSearchClosed: () -> Unit = {},
) {
    // Remembered so the instance that gets focus in the effect below is the same one attached to
    // the field through the modifier.
    val focusRequester = remember { FocusRequester() }
    // Written only by onFocusChanged, so it always mirrors the field's focus state.
    var showClearButton by remember { mutableStateOf(false) }
    // Keyed on Unit, so focus is requested only when the field enters composition, not on later
    // recompositions.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // The value always comes from searchString, so typed text only appears once the caller passes
    // the updated string back in.
    TextField(
        modifier = modifier
            .wrapContentHeight()
            .onFocusChanged { showClearButton = it.isFocused }
            .focusRequester(focusRequester),
        value = searchString,
        onValueChange = onValueChanged,
        placeholder = { Text("Search") },
        trailingIcon = {
           ExcursionSearchBarIcon(
               showClearButton = showClearButton,
               onFilterChanged = onValueChanged,
               onSearchClosed
           )
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        keyboardActions = keyboardActions,
        maxLines = 1,
        colors = TextFieldDefaults.textFieldColors(
            textColor = noeBlue,
            backgroundColor = Color.White,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            trailingIconColor = noeBlue
        )
    )
}

/**
 * Picks the trailing icon from the focus flag; onFilterChanged receives the field's own
 * onValueChanged callback.
 */
@Composable
fun ExcursionSearchBarIcon(
    showClearButton: Boolean,
    onFilterChanged: (String) -> Unit,
    onSearchClosed: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    if (showClearButton.not()) {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = stringResource(id = R.string.content_description_search)
        )
    } else {
        IconButton(
            onClick = {
                focusManager.clearFocus()
                onFilterChanged("")
                onSearchClosed()
            }
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "clear text",
            )
        }
    }
}

/**
 * Shows the field with sample text inside the app theme.
 */
@Preview
@Composable
fun SearchViewPreview() {
    AlnoRioTheme {
        SearchView(
            searchString = "New Zealand",
            keyboardActions = KeyboardActions(),
            onValueChanged = {},
            onSearchClosed = {},
        )
    }
}
