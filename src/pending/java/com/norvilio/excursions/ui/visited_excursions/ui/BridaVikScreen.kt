/*
 * Shows the list of visited excursions held by BridaVikViewModel. The view model's state is
 * collected and drawn as a toolbar, a header with the total count, and a date-grouped lazy list.
 * Two effects pass network changes and refresh actions to the view model. Tapping an item opens
 * its detail screen.
 */
package com.norvilio.excursions.ui.visited_excursions.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norvilio.core.NetworkState
import com.norvilio.core.entities.domain.RefreshAction
import com.norvilio.excursions.ui.components.ExcursionListItem
import com.norvilio.excursions.ui.visited_excursions.components.VisitedExcursionSection
import com.norvilio.excursions.ui.visited_excursions.components.BridaVikHeader
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.components.DefaultScreenUI


@Composable
fun BridaVikScreen(
    model: BridaVikViewModel = hiltViewModel(),
    networkState: NetworkState,
    action: RefreshAction?,
    navigateToDetailScreen: (qrCodeId: String, excursionTitle: String, visited: Boolean, pointId: Int) -> Unit,
    onNavigateBack: () -> Unit,
) {

    // Collection runs only while the lifecycle is at least STARTED, and each new state recomposes
    // the screen.
    val state by model.state.collectAsStateWithLifecycle()

    // Runs on first composition and again each time networkState changes, so the view model sees
    // the initial network state too.
    LaunchedEffect(key1 = networkState) {
        model.handleNetworkChange(networkState)
    }
    // The action value is only a restart key: the effect fires once on entry and again whenever a
    // different action arrives.
    LaunchedEffect(key1 = action) {
        model.onTriggerEvent(BridaVikEvents.UpdateExcursions)
    }

    DefaultScreenUI(
        errorQueue = state.errorQueue,
        onRemoveHeadMessageFromQueue = { },
        progressBarState = state.progressBarState,
        networkState = state.networkState,
    ) {
        Column(modifier = Modifier.fillMaxSize()) {

            AppToolbar(
                title = "",
                onBackButtonClicked = onNavigateBack
            )
            Spacer(modifier = Modifier.height(20.dp))

            // The count covers every entry, including those with no visit date.
            BridaVikHeader(
                modifier = Modifier.padding(horizontal = 15.dp),
                totalNumber = state.bridaVik.size
            )

            val listState = rememberLazyListState()
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(15.dp)
            ) {
                // Ascending stable sort, so equal dates end up next to each other and the header
                // check below groups them. Null dates come first, and entries with the same date
                // keep the view model's order.
                val list = state.bridaVik.sortedBy {
                    it.visited
                }
                itemsIndexed(list) { index, excursion ->
                    // A date header is shown whenever the visit date differs from the previous one
                    if (index == 0 || list[index - 1].visited != excursion.visited) {
                        // Following items with the same visit date as the previous item get no
                        // header of their own.
                        // A null visit date shows a header with an empty label.
                        VisitedExcursionSection(
                            excursion.visited?.toString("dd.MM.yyyy") ?: ""
                        )
                    }
                    ExcursionListItem(
                        item = excursion,
                        onClick = { slug, title, pointId ->
                            navigateToDetailScreen(slug, title, true, pointId)
                        },
                        showFavoriteButton = false,
                        showDistance = false
                    )

                    // Skips the gap after the last item. For 3 entries, spacers follow only
                    // indices 0 and 1.
                    if (index < state.bridaVik.size -1) {
                        Spacer(modifier = Modifier.height(15.dp))
                    }
                }

            }
        }
    }
}
