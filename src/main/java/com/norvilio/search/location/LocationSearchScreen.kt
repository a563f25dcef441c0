/*
 * Shows a location search screen driven by a view model's state flow, turning toolbar input into
 * view model calls. Text edits go through onTriggerEvent as UpdateSearchString, while submitting
 * calls executeSearch directly and then hides the soft keyboard. When the current result has
 * places, a list is shown. Picking one sends OnSearchItemSelected with a callback that gives the
 * caller the state's search type and the chosen location, then navigates back. Otherwise a centred
 * hint text is shown instead.
 */
package com.norvilio.search.location

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.core.LocationType
import com.norvilio.search.R
import com.norvilio.search.SearchToolbar
import com.norvilio.search.location.domain.Location
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun LocationSearchScreen(
    model: LocationSearchViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
    onClickedResult: (LocationType, Location) -> Unit,
) {
    // Collection runs only while the lifecycle is at least started, so the screen recomposes from
    // the latest state when it becomes visible again.
    val state by model.state.collectAsStateWithLifecycle()
    // The controller can be null, so hiding the keyboard is skipped when none is available.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SearchToolbar(
            modifier = Modifier.fillMaxWidth(),
            searchString = state.searchString,
            onExecuteSearch = {
                model.executeSearch()
                keyboardController?.hide()
            },
            onSearchTextChanged = {
                model.onTriggerEvent(LocationSearchScreenEvents.UpdateSearchString(it))
            },
            navigateUp = onNavigateBack
        )

        // isNullOrEmpty covers a missing result, missing places and an empty list alike, so all
        // three fall through to the hint text.
        if (!state.searchResult?.places.isNullOrEmpty()) {
            // let is needed here because the nullable result must be unwrapped to pass a non-null
            // value to the list.
            state.searchResult?.let { searchResult ->
                LocationSearchResultList(
                    modifier = Modifier.fillMaxWidth(),
                    searchResult = searchResult,
                ) {
                    model.onTriggerEvent(
                        LocationSearchScreenEvents.OnSearchItemSelected(it) {
                            onClickedResult(state.searchType, it)
                            // The result is reported to the caller before leaving the screen.
                            onNavigateBack()
                        }
                    )
                }
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The no-data text needs both conditions. For example, a dispatched search for
                // "abc" with no places shows it, while a blank query or a search not yet
                // dispatched shows the search prompt.
                Text(
                    text = stringResource(
                        id = if (state.searchDispatched && state.searchString.isNotEmpty())
                            R.string.search_label_no_data_description
                        else R.string.search_label_search_description
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(25.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h3
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun LocationSearchScreenPreview() {
    AlnoRioTheme {
        // The preview passes no-op callbacks and relies on the default view model parameter.
        LocationSearchScreen(
            onNavigateBack = {},
            onClickedResult = { _, _ -> }
        )
    }
}
