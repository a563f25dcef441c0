/*
 * Draws an elevated search bar with a back button and a text field. It keeps no query state of its
 * own: the caller supplies searchString, receives each edit through onSearchTextChanged, and must
 * pass the new text back in for the field to change. Pressing the keyboard's Done action runs the
 * search and then hides the keyboard.
 */
package com.norvilio.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvilio.ui_core.components.SearchView
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun SearchToolbar(
    modifier: Modifier,
    searchString: String,
    onExecuteSearch: () -> Unit,
    onSearchTextChanged: (String) -> Unit,
    navigateUp: () -> Unit
) {
    // Read once per composition; it can be null when no software keyboard controller is available,
    // which the Done handler checks before hiding.
    val keyboard = LocalSoftwareKeyboardController.current

    Surface(
        modifier = modifier,
        color = MaterialTheme.colors.background,
        elevation = 12.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Only navigates; the query text is left untouched.
            IconButton(onClick = { navigateUp() }) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = stringResource(id = R.string.search_back_button_content_description)
                )
            }
            Spacer(
                modifier = Modifier.width(6.dp)
            )
            // Modifier.weight(1f) makes the field take all width left after the back button and
            // the 6dp spacer.
            SearchView(
                modifier = Modifier.weight(1f),
                searchString = searchString,
                keyboardActions = KeyboardActions(onDone = {
                    onExecuteSearch()
                    if (keyboard != null) {
                        // Runs after onExecuteSearch, so the search starts even if hiding is
                        // skipped because the controller is null.
                        keyboard.hide()
                    }
                }),
                onValueChanged = onSearchTextChanged
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SearchToolbarPreview() {
    AlnoRioTheme {
        // The callbacks are no-ops, so typing in the preview never changes the shown text.
        SearchToolbar(Modifier, "afr", {}, {}, {})
    }
}
