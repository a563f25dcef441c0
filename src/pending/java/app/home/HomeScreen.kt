/*
 * Renders the home screen by collecting `HomeViewModel` state, sending one start event and one
 * screen-tracking call, and laying out a search bar above web content that fills the rest. Token
 * saves and tracking values from the web content go through two `ActionForwarder` objects, kind 0
 * and kind 1. Auth actions go to `handleAuthAction` together with the login navigation callback.
 */
package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.ScreenStartedEvent
import app.elements.SearchBar
import app.content.NetworkState
import app.webview.WebScreenContent
import com.norvilio.core.tracking.TrackingScreen

@Composable
fun HomeScreen(
  networkState: NetworkState,
  viewModel: HomeViewModel = hiltViewModel(),
  onNavigateToLogin: () -> Unit,
  onStartSearch: () -> Unit,
  openMap: (String) -> Unit,
) {
  // `collectAsStateWithLifecycle` stops collecting when the lifecycle drops below STARTED, so
  // reads of `state.token` and the other fields see the latest value only while the screen is
  // visible.
  val state by viewModel.state.collectAsStateWithLifecycle()

  // A constant key makes this effect run once per entry into composition, not on every
  // recomposition.
  LaunchedEffect(true) {
    viewModel.onEvent(ScreenStartedEvent)
  }
  LaunchedEffect(Unit) {
    viewModel.trackScreen(TrackingScreen.Start)
  }

  Column(
    modifier = Modifier
      .fillMaxSize()
      .statusBarsPadding()
      .navigationBarsPadding(),
  ) {
    SearchBar(null, null, onStartSearch)
    // The forwarders are remembered with `viewModel` as the key, so recompositions reuse the same
    // objects until the view model changes.
    WebScreenContent(
      networkState = networkState,
      modifier = Modifier.fillMaxSize(),
      token = state.token,
      url = state.url,
      title = state.title,
      webConfig = state.webConfig,
      onSaveToken = remember(viewModel) { ActionForwarder(viewModel, 0) },
      onAction = { action -> viewModel.handleAuthAction(action, onNavigateToLogin) },
      openMap = openMap,
      onTrackingEvent = remember(viewModel) { ActionForwarder(viewModel, 1) },
    )
  }
}
