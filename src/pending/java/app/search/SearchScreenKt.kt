/*
 * Composable search screen that renders SearchViewModel state, forwards user input to the view
 * model, and turns the view model's events flow into navigation callbacks. Typing sends
 * UpdateSearchString, the top bar's back-state action runs a search and hides the keyboard, and
 * tapping a result sends a selection event. Results appear only when they contain at least one
 * activity or page; otherwise a centred hint is shown. While the progress state is loading, an
 * indicator is drawn over everything.
 */
package app.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.concurrency.DarkColors
import app.content.ProgressBarState
import app.screens.LocalTypography
import com.brainbehind.AlnoRio.R
import com.norvilio.core.tracking.TrackingScreen
import kotlinx.coroutines.flow.onEach

@Composable
fun SearchScreen(
    viewModel: SearchViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
    navigateToExcursionDetailScreen : (url: String, title: String) -> Unit,
    navigateToWebScreen : (url: String) -> Unit,
    navigateToShop: () -> Unit,
    navigateToNewBuy: () -> Unit,
    navigateToRenew: () -> Unit,
) {
    // Collected with lifecycle awareness; reading value here makes every new state trigger a
    // recomposition.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit, so the screen is tracked once when it enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.trackScreen(TrackingScreen.Search) }

    // rememberUpdatedState lets the long-lived event collector below call whichever callbacks the
    // caller passed most recently, not the ones captured at first composition.
    val currentNavigateToExcursionDetailScreen = rememberUpdatedState(navigateToExcursionDetailScreen)
    val currentNavigateToShop = rememberUpdatedState(navigateToShop)
    val currentNavigateToNewBuy = rememberUpdatedState(navigateToNewBuy)
    val currentNavigateToRenew = rememberUpdatedState(navigateToRenew)
    val currentNavigateToWebScreen = rememberUpdatedState(navigateToWebScreen)
    // Remembered per view model, so recomposition does not rebuild or restart the flow.
    // collectAsStateWithLifecycle(null) serves only to collect it while the lifecycle is active;
    // the returned state is never read, and navigation happens inside onEach.
    remember(viewModel) { viewModel.events.onEach {
        when(it) {
            is OpenExcursionDetail -> currentNavigateToExcursionDetailScreen.value(it.url, it.title)
            is SearchAction.ClickMinShop -> currentNavigateToShop.value()
            is SearchAction.ClickNewBuy -> currentNavigateToNewBuy.value()
            is SearchAction.ClickRenew -> currentNavigateToRenew.value()
            is OpenWebView -> currentNavigateToWebScreen.value(it.url)
        }
    } }.collectAsStateWithLifecycle(null)

    // imePadding keeps content above the soft keyboard, and the Box lets the loading indicator sit
    // on top of the column.
    Box(modifier = Modifier.fillMaxSize().imePadding(),
        contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier
            .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // keyboardController may be null, so hiding the keyboard is a safe call. Closing the
            // search goes straight to the caller's back navigation.
            SearchTopBar(
                modifier = Modifier.fillMaxWidth(),
                inputValue = state.searchString,
                onBackStateClicked = {
                    viewModel.runSearch()
                    keyboardController?.hide()
                },
                onSearchStringChanged = { viewModel.onEvent(UpdateSearchString(it)) },
                onCloseSearch = onNavigateBack
            )
            // A null result, or one with zero activities and zero pages, falls through to the
            // hint. For example, 0 activities with 2 pages still shows the results list.
            if(state.searchResult != null && (state.searchResult.activities.isNotEmpty() || state.searchResult.pages.isNotEmpty())) {
                SearchResults(
                    searchResult = state.searchResult,
                    modifier = Modifier.fillMaxWidth(),
                    onExcursionDetail = { viewModel.onEvent(OnExcursionSearchItemSelected(it)) },
                    onSearchExternalUrl = { viewModel.onEvent(OnPageSearchItemSelected(it)) }
                )
            }
            else {
                // The no-data text needs both a dispatched search and a non-empty query. If a
                // search ran and the user then cleared the field, the plain search description
                // shows instead.
                val description = 
                    if(state.searchDispatched && state.searchString.isNotEmpty()) R.string.search_label_no_data_description
                    else R.string.search_label_search_description
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(stringResource(description), textAlign = TextAlign.Center, style = LocalTypography.current.bodyLarge, modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(25.dp), )
                }

            }
        }
        // Declared after the Column inside the Box, so it is drawn above the content.
        if(state.progressBarState == ProgressBarState.LoadingState) {
            DarkColors.LoadingIndicator()
        }
    }
}
