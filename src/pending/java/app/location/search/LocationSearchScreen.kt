/*
 * Renders the location search screen from the view model's state. A top bar is bound to the search
 * string, and below it comes either the result list or a centered hint at the bottom. Typing,
 * clearing and selection are handed to handler objects built around the view model. The selection
 * handler also receives the collected State. The hint text depends on whether a search was
 * dispatched with a non-empty query.
 */
package app.location.search

import E.i
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.excursion.ExcursionsViewModel
import com.brainbehind.AlnoRio.R
import location.domain.LocationSearchResult
import location.domain.PlaceSuggestion

@Composable
fun LocationSearchScreen(
    viewModel: ExcursionsViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
    onClickedResult: (PlaceSuggestion, LocationSearchResult) -> Unit
) {
    // Kept as a State object and not only delegated, because it is passed to
    // OnPlaceSelectedHandler as well as read through state below.
    val searchState = viewModel.state.collectAsStateWithLifecycle()
    val state by searchState
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(modifier = Modifier.fillMaxSize().i()) {
        SearchTopBar(
            query = state.searchString,
            onSearchChanged = SearchStringChangeHandler(viewModel),
            onNavigateBack = onNavigateBack,
            onClear = ClearHandler(viewModel, keyboardController),
            modifier = Modifier.fillMaxWidth()
        )
        // Results show only when searchResult is non-null and has at least one place; an empty
        // places list falls through to the hint.
        if (state.searchResult != null && state.searchResult!!.places.isNotEmpty()) {
            LocationSearchResults(
                results = state.searchResult!!,
                onPlaceSelected = OnPlaceSelectedHandler(viewModel, onClickedResult, onNavigateBack, searchState),
                modifier = Modifier.fillMaxWidth()
            )
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(
                        if (state.searchDispatched && state.searchString.isNotEmpty()) {
                            R.string.search_label_no_data_description
                        } else {
                            R.string.search_label_search_description
                        }
                    ),
                    modifier = Modifier.fillMaxWidth().padding(25.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.c
                )
            }
        }
    }
}
