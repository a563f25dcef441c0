/*
 * Hosts the excursion screen: it reads the view model's state with lifecycle awareness and
 * attaches side effects and navigation around the screen content. Effects are keyed on state
 * fields. They track the screen when the display mode or filter dialog changes, forward network
 * changes, reload filter options on every resume, and react to one-shot routing actions. A
 * location permission request built here reports grant or denial to the view model. That request
 * and the dialog flag are passed to the content, which sits inside DefaultScreenUI under a
 * Scaffold whose top bar shares the same model and state.
 */
package com.norvilio.excursions.ui.excursion_destinations.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.core.NetworkState
import com.norvilio.core.permissions.Permission
import com.norvilio.core.permissions.PermissionRequest
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.core.utils.DisposableEffectWithLifeCycle
import com.norvilio.excursions.ui.excursion_destinations.RoutingAction
import com.norvilio.ui_core.components.DefaultScreenUI
import timber.log.Timber

@Composable
fun ExcursionWrapper(
    model: ExcursionViewModel = hiltViewModel(),
    networkState: NetworkState,
    navigateToDetailScreen: (placeId: String, placeName: String?) -> Unit,
    navigateToLogin: () -> Unit,
    checkPermission: (PermissionRequest) -> Unit
) {
    val uiState by model.state.collectAsStateWithLifecycle()
    val routingAction = model.routingAction
    val context = LocalContext.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    // Remembered so the flag survives recomposition; this function only ever sets it to true, when
    // the permission is denied.
    val isLocationPermissionDisabledDialogShowing = remember { mutableStateOf(false) }
    // Not remembered, so a new request is built on every recomposition.
    val locationPermission =
        PermissionRequest.Builder().request(Permission.Location)
            .onGranted {
                // A SecurityException raised while handling the grant is only logged, so it cannot
                // crash the screen.
                try {
                    model.onTriggerEvent(ExcursionEvents.OnGpsPermissionGranted)
                } catch (e: SecurityException) {
                    Timber.e(e)
                }
            }
            .onDenied { showRational ->
                Timber.d("gps permission denied - showRational: $showRational")
                model.onTriggerEvent(ExcursionEvents.OnGpsPermissionDenied(showRational))
                isLocationPermissionDisabledDialogShowing.value = true
            }
            .build()


    // Runs again whenever displayState changes: ShowMap tracks Map, and every other state tracks
    // MapList.
    LaunchedEffect(uiState.displayState) {
        model.trackScreen(
            if (uiState.displayState == ExcursionDisplayState.ShowMap) {
                TrackingScreen.Map
            } else {
                TrackingScreen.MapList
            }
        )
    }

    // Runs when the dialog is opened or closed, but tracks Filter only on opening.
    LaunchedEffect(uiState.isFilterDialogShowing) {
        if (uiState.isFilterDialogShowing) {
            model.trackScreen(TrackingScreen.Filter)
        }
    }

    // Fires on every resume, so filter options reload each time the user returns to this screen.
    DisposableEffectWithLifeCycle(
        onResume = {
            model.onTriggerEvent(ExcursionEvents.LoadFilterOptions)
        }
    )

    LaunchedEffect(key1 = networkState) {
        model.onTriggerEvent(ExcursionEvents.NetworkChanged(networkState))
    }

    // Consumption is reported after every value, Login or not, so each routing action is handled
    // once per change of value.
    LaunchedEffect(routingAction.value) {
        if (routingAction.value == RoutingAction.Login)
            navigateToLogin()
        else {
            Timber.e("unknown routing action")
        }

        model.routingActionConsumed()
    }

    DefaultScreenUI(
        queue = uiState.errorQueue,
        progressBarState = uiState.progressBarState,
        networkState = uiState.networkState,
        onRemoveHeadFromQueue = {
            model.onTriggerEvent(ExcursionEvents.OnRemoveHeadFromQueue)
        }
    ) {
        Scaffold(
            topBar = {
                ExcursionTopBar(
                    model,
                    uiState
                )
            }
        ) { paddingValues: PaddingValues ->
            ExcursionContent(
                model,
                context,
                navigateToDetailScreen,
                uiState,
                screenWidth,
                checkPermission,
                locationPermission,
                isLocationPermissionDisabledDialogShowing,
                paddingValues
            )
        }
    }

}
