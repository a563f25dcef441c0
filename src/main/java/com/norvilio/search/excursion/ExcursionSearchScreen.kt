/*
 * Builds the excursion search screen from the view model's state and sends user input back to the
 * model. Toolbar typing becomes UpdateSearchString events, while submitting calls executeSearch
 * directly. The screen shows one of two bodies: a result list when any activities or pages exist,
 * or a centered hint text otherwise. A loading spinner is drawn over either body. One-off side
 * effects from the model are collected as a flow and mapped to the navigation callbacks passed in
 * by the caller.
 */
package com.norvilio.search.excursion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.core.ProgressBarState
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.search.R
import com.norvilio.search.SearchToolbar
import com.norvilio.ui_core.components.CircularIndeterminateProgressBar
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.coroutines.flow.onEach

/**
 * The model defaults to the Hilt-provided instance. Each navigation lambda is only ever invoked
 * from the side-effect handler below, never directly by the UI.
 */
@Composable
fun ExcursionSearchScreen(
    model: ExcursionSearchScreenViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
    navigateToExcursionDetailScreen: (url: String, excursionLabel: String) -> Unit,
    navigateToWebScreen: (url: String) -> Unit,
    navigateToShop: () -> Unit,
    navigateToNewBuy: () -> Unit,
    navigateToRenew: () -> Unit,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // updates pause while the screen is in the background.
    val state by model.state.collectAsStateWithLifecycle()
    val softwareKeyBoardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit, so the screen is tracked once each time it enters composition and not again
    // on recomposition.
    LaunchedEffect(key1 = Unit, block = {
        model.trackScreen(TrackingScreen.Search)
    })

    // These wrappers let the long-lived flow handler below call whichever callbacks were passed on
    // the latest recomposition, rather than the ones captured when it was first remembered.
    val currentNavigateToExcursionDetailScreen = rememberUpdatedState(navigateToExcursionDetailScreen)
    val currentNavigateToWebScreen = rememberUpdatedState(navigateToWebScreen)
    val currentNavigateToShop = rememberUpdatedState(navigateToShop)
    val currentNavigateToNewBuy = rememberUpdatedState(navigateToNewBuy)
    val currentNavigateToRenew = rememberUpdatedState(navigateToRenew)
    // remember(model) keeps the same onEach flow across recompositions, so collection is not
    // restarted on every recomposition. The collected value is discarded; collecting only drives
    // the navigation side effects.
    remember(model) { model.sideEffects.onEach {
        when (it) {
            is ExcursionSearchScreenSideEffect.OpenExcursionDetail -> currentNavigateToExcursionDetailScreen.value(
                it.url,
                it.title
            )
            is ExcursionSearchScreenSideEffect.OpenWebView -> currentNavigateToWebScreen.value(it.url)
            ExcursionSearchScreenSideEffect.OpenShop -> currentNavigateToShop.value()
            ExcursionSearchScreenSideEffect.OpenShopNewBuy -> currentNavigateToNewBuy.value()
            ExcursionSearchScreenSideEffect.OpenShopRenew -> currentNavigateToRenew.value()
        }
    } }.collectAsStateWithLifecycle(initialValue = null)


    Box(
        Modifier.fillMaxSize().systemBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The keyboard controller can be null, hence the safe call; hiding it after
            // executeSearch dismisses the keyboard once a search is submitted.
            SearchToolbar(
                modifier = Modifier.fillMaxWidth(),
                searchString = state.searchString,
                onExecuteSearch = {
                    model.executeSearch()
                    softwareKeyBoardController?.hide()
                },
                onSearchTextChanged = {
                    model.onTriggerEvent(ExcursionSearchScreenEvents.UpdateSearchString(it))
                },
                navigateUp = onNavigateBack,
            )
            // A null result, or one with both lists empty or null, falls through to the hint text.
            // For example, no activities but two pages still shows the list.
            if ((state.searchResult?.activities?.isNotEmpty() == true) || (state.searchResult?.pages?.isNotEmpty() == true)) {
                // let re-reads searchResult into a local so it can be passed as non-null.
                state.searchResult?.let { searchResult ->
                    ExcursionSearchResultList(
                        modifier = Modifier.fillMaxWidth(),
                        searchResult = searchResult,
                        onExcursionSearchItemClicked = {
                            model.onTriggerEvent(
                                ExcursionSearchScreenEvents.OnExcursionSearchItemSelected(
                                    it
                                )
                            )
                        },
                        onPageSearchItemClicked = {
                            model.onTriggerEvent(
                                ExcursionSearchScreenEvents.OnPageSearchItemSelected(
                                    it
                                )
                            )
                        },
                    )
                }
            } else {
                // The no-data text appears only after a search was dispatched with a non-empty
                // string. If the string is cleared after a search, the generic search hint shows
                // again.
                val textId =
                    if (state.searchDispatched && state.searchString.isNotEmpty()) {
                        R.string.search_label_no_data_description
                    } else {
                        R.string.search_label_search_description
                    }
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(id = textId),
                        modifier = Modifier.fillMaxWidth().padding(25.dp),
                        style = MaterialTheme.typography.h3,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
        // Declared after the Column inside the Box, so the spinner is drawn on top of the list or
        // hint while loading.
        if (state.progressBarState == ProgressBarState.Loading) {
            CircularIndeterminateProgressBar()
        }
    }
}

/**
 * Supplies no-op navigation callbacks and relies on the default model parameter.
 */
@Preview(showBackground = true)
@Composable
fun ExcursionSearchScreenPreview() {
    AlnoRioTheme {
        ExcursionSearchScreen(
            onNavigateBack = {},
            navigateToExcursionDetailScreen = { _, _ -> },
            navigateToWebScreen = {},
            navigateToShop = {},
            navigateToNewBuy = {},
            navigateToRenew = {},
        )
    }
}
