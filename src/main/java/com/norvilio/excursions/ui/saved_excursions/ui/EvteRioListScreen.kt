/*
 * Shows the saved-excursions list. On first composition it reports a tracking screen and requests
 * the favorites, and it forwards every network state the caller passes in to the view model as an
 * event. DefaultScreenUI and the list read the view model's state: the error queue, progress,
 * network state and cached excursions. User actions go back to the view model as events or out
 * through the navigation callbacks. A centred hint appears when the list is empty and nothing is
 * loading.
 */
package com.norvilio.excursions.ui.saved_excursions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvilio.core.NetworkState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.excursions.R
import com.norvilio.excursions.ui.components.ExcursionList
import com.norvilio.ui_core.components.DefaultScreenUI
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun EvteRioListScreen(
    model: EvteRioViewModel = hiltViewModel(),
    networkState: NetworkState,
    navigateToDetailScreen: (slug: String, title: String, fromSaved: Boolean, position: Int) -> Unit,
    navigateToMap: (id: Int?) -> Unit
) {
    // The content below reads dataState.value rather than a copy. This makes each part of the UI
    // use the current state when it recomposes.
    val dataState = model.state

    // A Unit key makes this run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.trackScreen(TrackingScreen.Favorites)
    }
    // This is keyed on networkState, so it runs once with the first value and again each time the
    // caller passes a different one.
    LaunchedEffect(networkState) {
        model.onTriggerEvent(EvteRioEvents.OnNetworkStateChanged(networkState))
    }
    // A constant key, like Unit above, loads favorites once per entry into composition.
    LaunchedEffect(true) {
        model.onTriggerEvent(EvteRioEvents.GetFavorites)
    }

    // Dropping the head of the error queue through the view model lets the next queued error, if
    // any, be shown.
    DefaultScreenUI(
        queue = dataState.value.errorQueue,
        progressBarState = dataState.value.progressBarState,
        networkState = dataState.value.networkState,
        onRemoveHeadFromQueue = { model.onTriggerEvent(EvteRioEvents.OnRemoveHeadFromQueue) }
    ) {
        Column(Modifier.fillMaxSize()) {
            EvteRioToolbar(
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(12.dp))
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                val excursions = dataState.value.cachedExcursions
                // The list's three-argument callback gains fromSaved = true. A favorite tap here
                // always sends a removal event, since every item on this screen is already saved.
                ExcursionList(
                    excursions = excursions,
                    navigateToDetailScreen = { slug, title, position ->
                        navigateToDetailScreen(slug, title, true, position)
                    },
                    onFavoriteClick = { model.onTriggerEvent(EvteRioEvents.OnRemoveClicked(it)) },
                    onLocateClick = { excursion ->
                        navigateToMap(excursion.id)
                    },
                )

                // Empty-state hint once loading has finished without any saved excursions
                if (excursions.isEmpty()
                    && dataState.value.progressBarState != ProgressBarState.Loading) {
                    // This is placed after the list inside the Box, so it draws over the list area
                    // with the theme background.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(16.dp)
                            .background(color = MaterialTheme.colors.background),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(id = R.string.favorites_label_no_data_description),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun EvteRioListPreview() {
    AlnoRioTheme {
        // Only the callbacks and a network state are supplied. The view model comes from the
        // default hiltViewModel() argument.
        EvteRioListScreen(
            navigateToDetailScreen = { _, _, _, _ -> },
            navigateToMap = {},
            networkState = NetworkState.NotConnected
        )
    }
}
