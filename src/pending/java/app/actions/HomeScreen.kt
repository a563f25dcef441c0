/*
 * Composes the home screen. It collects the view model's data state while the lifecycle allows,
 * and starts keyed effects that react to display state, the filter dialog, the network state and
 * messages. All of this is passed into HomeScaffold and HomeScreenContent, and the remembered
 * flags are shared between the permission callbacks and the content.
 */
package app.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.content.NetworkState
import app.flow.LifecycleEffectHost
import permissions.MapState
import permissions.PermissionGroup
import ui.HomeScaffold

@Composable
fun HomeScreen(
    viewModel: ExcursionViewModel = hiltViewModel<ExcursionViewModel>(),
    networkState: NetworkState,
    navigateToDetailScreen: (AppWidthSizeClass?, navigation.optoutfilter.Resource) -> Unit,
    navigateToLogin: () -> Unit,
    checkPermission: (navigation.SnackbarResult) -> Unit
) {
    val state = (viewModel.dataState.collectAsStateWithLifecycle())
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    val showFilter = remember { mutableStateOf(false) }
    // Keyed on viewModel, so the callback is rebuilt only when the view model instance changes.
    // DisposableEffect(Unit) runs it once on entering composition.
    val showUI = remember(viewModel) { stateCallback(viewModel, showFilter) }
    DisposableEffect(Unit) { showUI(this) }
    
    // Each change of displayState cancels the running coroutine and starts a new one.
    LaunchedEffect(state.value.displayState) { 
        MapScreenTrackingCoroutine(viewModel, state)()
    }
    
    LaunchedEffect(state.value.isFilterDialogShowing) { 
        FilterScreenTrackingCoroutine(viewModel, state)()
    }

    val trackingPermissionGranted = remember { mutableStateOf(false) }

    // Both states request the same permission group and write the same flag. They differ only in
    // the action: executeLatestCommand here, savePreference below.
    val mapState = MapState(
        listOf(PermissionGroup.LOCATION_PERMISSIONS), 
        executeLatestCommand(viewModel), 
        stateCallback(viewModel, trackingPermissionGranted)
    )

    val locationState = MapState(
        listOf(PermissionGroup.LOCATION_PERMISSIONS), 
        { savePreference(viewModel) }, 
        stateCallback(viewModel, trackingPermissionGranted)
    )

    val lifecycleHandler = LifecycleEffectHost
    // Only the third handler is supplied; the other five are null.
    lifecycleHandler.observeLifecycle(
        null, 
        null, 
        executeLatestCommand(viewModel),
        null, 
        null,
        null
    )

    LaunchedEffect(networkState) { 
        DispatchActionCoroutine(viewModel, networkState)()
    }

    val context = LocalContext.current
    val message = viewModel.messageState
    // Keyed on the message value, so a new message restarts the coroutine.
    LaunchedEffect(message.value) {
        val coroutine = ArrivalLinkOpenCoroutine(navigateToLogin, context, viewModel, message)
        coroutine()
    }

    // Reading state.value once gives all scaffold arguments from the same value.
    val uiState = state.value
    HomeScaffold(
        null, 
        uiState.errorQueue, 
        uiState.progressBarState, 
        uiState.networkState, 
        viewModel::clearMessage, 
        false
    ) { 
        HomeScreenContent(
            screenWidth,
            locationState,
            mapState,
            showFilter,
            trackingPermissionGranted,
            state,
            viewModel,
            context,
            navigateToLogin,
            checkPermission,
            navigateToDetailScreen
        ) 
    }
}

fun getUiState(excursionStateHolder: State<ExcursionDataState>): ExcursionDataState = excursionStateHolder.value
