/*
 * Builds the offline detail screen from DetailViewModel state, collected in a lifecycle-aware way.
 * It loads the detail once, refreshes the favorite on every resume and copies each new network
 * state into the store. Scaffold shows progress and errors and wraps OfflineDetailBody.
 */
package app.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import components.OfflineDetailScaffold
import app.content.NetworkState
import util.observeLifecycle

@Composable
fun OfflineDetailScreen(
    store: DetailViewModel = hiltViewModel(),
    networkState: NetworkState,
    onBackClicked: () -> Unit,
    onNavigateToLogin: () -> Unit
) {
    val state by store.state.collectAsStateWithLifecycle()

    // Keyed on Unit, so detail loads once per composition, not on recompose.
    LaunchedEffect(Unit) {
        store.getDetail()
    }

    observeLifecycle(onResume = {
        store.getFavorite()
    })

    // Restarts whenever networkState changes, pushing the new value into the store.
    LaunchedEffect(networkState) {
        UpdateNetworkStateAction(store, networkState).run()
    }

    OfflineDetailScaffold(
        progressBarState = state.progressBarState,
        errorQueue = state.errorQueue,
        networkState = NetworkState.Available,
        onBackClick = { store.removeHeadFromQueue() },
        content = {
            OfflineDetailBody(
                store,
                state,
                networkState,
                onBackClicked,
                onNavigateToLogin
            )
        }
    )
}
