/*
 * Draws the excursion screen body below the toolbar. Depending on the current ExcursionDataState
 * it shows a category chip row, an offline screen, a sortable list, or a map with a strip of the
 * excursions inside the camera's visible bounds, and it layers filter and location dialogs on top.
 * State is only read here. Every user action becomes an ExcursionEvents value passed to
 * model.onTriggerEvent, so the view model owns all changes and recomposition picks up the result.
 * ExcursionContent wraps uiState with rememberUpdatedState, builds an ExcursionWrapperContent and
 * invokes it with the scaffold padding, while ExcursionTopBar maps toolbar callbacks to events the
 * same way.
 */
package com.norvilio.excursions.ui.excursion_destinations.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.google.android.gms.maps.model.LatLng
import com.norvilio.core.ExcursionFilter
import com.norvilio.core.FilterOrder
import com.norvilio.core.NetworkState
import com.norvilio.excursions.ui.excursion_destinations.components.ExcursionToolbar
import com.norvilio.core.ProgressBarState
import com.norvilio.core.permissions.Permission
import com.norvilio.core.permissions.PermissionRequest
import com.norvilio.excursions.R
import com.norvilio.excursions.ui.components.ExcursionList
import com.norvilio.excursions.ui.excursion_destinations.components.ExcursionFilterDialog
import com.norvilio.excursions.ui.excursion_destinations.components.ExcursionOrderList
import com.norvilio.excursions.ui.excursion_destinations.components.SelectedFilterRow
import com.norvilio.excursions.ui.excursion_destinations.components.VisibleExcursionsList
import com.norvilio.excursions.ui.excursion_destinations.ui.excursionmap.ExcursionMap
import com.norvilio.ui_core.components.AppDialog
import com.norvilio.ui_core.components.PrimaryButtonSmall
import com.norvilio.ui_core.screens.OfflineScreen
import com.norvilio.ui_core.theme.noeBlue
import com.norvilio.ui_core.theme.secondaryE

import timber.log.Timber

/**
 * Holds everything the screen body needs so invoke can be called like a composable function. state
 * is a State wrapper, so each state.value read inside invoke sees the latest ExcursionDataState.
 * locationDialogShowing is shared with the caller, and this class only ever sets it to false.
 */
internal class ExcursionWrapperContent(
    private val model: ExcursionViewModel,
    private val context: Context,
    private val navigateToDetailScreen: (String, String) -> Unit,
    private val state: State<ExcursionDataState>,
    private val screenWidth: Dp,
    private val checkPermission: (PermissionRequest) -> Unit,
    private val permissionRequest: PermissionRequest,
    private val locationDialogShowing: MutableState<Boolean>,
) {

    /**
     * Reads state.value at each use rather than once, so every branch decision reflects the same
     * current snapshot during a composition. Nothing is returned: all output is emitted UI plus
     * events sent to the model.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The outer Box stacks the Column of screen content and the dialogs, so the dialogs
        // declared after the Column are drawn over it rather than below it.
        Box {
            Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The chip row needs all three conditions. For example, numberOfFilters = 2 with
                // an empty selectedCategoryIds shows no row, and it never appears in list mode.
                // Tapping a chip sends UpdateSelectedCategories with that category, and the model
                // decides how the selection changes.
                if (state.value.numberOfFilters > 0 &&
                    state.value.filterOptions.selectedCategoryIds.isNotEmpty() &&
                    state.value.displayState is ExcursionDisplayState.ShowMap
                ) {
                    SelectedFilterRow(
                        modifier = Modifier.fillMaxWidth(),
                        visible = state.value.isFilterBarVisible,
                        filterOptions = state.value.filterOptions,
                        onCategoryClick = {
                            model.onTriggerEvent(ExcursionEvents.UpdateSelectedCategories(it))
                        }
                    )
                }
                // When offline, the list or map is replaced entirely, but the chip row above may
                // still have been drawn and the dialogs below still render.
                if (state.value.networkState == NetworkState.NotConnected) {
                    OfflineScreen()
                } else {
                    when (state.value.displayState) {
                        is ExcursionDisplayState.ShowList -> {
                            val excursionFilter = state.value.excursionFilter
                            val networkState = state.value.networkState

                            // The three sort options are rebuilt on every composition from string
                            // resources, each starting as Ascending. Which one is highlighted
                            // comes from state.excursionFilter, not from this list.
                            val excursionFilters = listOf(
                                ExcursionFilter(
                                    order = FilterOrder.Ascending,
                                    title = stringResource(R.string.activities_sorting_label_city),
                                    filterType = ExcursionFilter.FilterType.CITY
                                ),
                                ExcursionFilter(
                                    order = FilterOrder.Ascending,
                                    title = stringResource(R.string.activities_sorting_label_activity),
                                    filterType = ExcursionFilter.FilterType.NAME
                                ),
                                ExcursionFilter(
                                    order = FilterOrder.Ascending,
                                    title = stringResource(R.string.activities_sorting_label_distance),
                                    filterType = ExcursionFilter.FilterType.DISTANCE,
                                )
                            )
                            // Choosing an option hands the chosen ExcursionFilter to the model as
                            // UpdateExcursionFilter. The list itself keeps no selection state.
                            ExcursionOrderList(
                                modifier = Modifier.fillMaxWidth(),
                                selectedExcursionFilter = excursionFilter,
                                networkState = networkState,
                                orderOptions = excursionFilters,
                                onUpdateExcursionFilter = { newFilter: ExcursionFilter ->
                                    model.onTriggerEvent(
                                        event = ExcursionEvents.UpdateExcursionFilter(newFilter)
                                    )
                                }
                            )
                            // Distance sorting needs the device location. If that sort is chosen
                            // and the location permission is not granted, a prompt replaces the
                            // results until permission is given. The check runs on every
                            // recomposition, so granting permission shows the list on the next
                            // state change.
                            if (state.value.excursionFilter?.filterType == ExcursionFilter.FilterType.DISTANCE &&
                                !Permission.Location.isGranted(context)
                            ) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(15.dp),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    // The explanation text comes from a string resource, centred
                                    // and in body1 style.
                                    Text(
                                        stringResource(
                                            R.string.activities_sorting_label_distance_permission
                                        ),
                                        textAlign = TextAlign.Center,
                                        style = MaterialTheme.typography.body1,
                                    )
                                    Spacer(Modifier.height(15.dp))
                                    // Hands the stored permissionRequest to the caller's
                                    // checkPermission. Whatever that does, such as raising
                                    // locationDialogShowing, happens outside this class.
                                    PrimaryButtonSmall(
                                        title = stringResource(R.string.activities_sorting_button_distance_permission),
                                        onClick = { checkPermission(permissionRequest) }
                                    )
                                }
                            } else if (state.value.filteredExcursions.isEmpty() &&
                                state.value.progressBarState != ProgressBarState.Loading
                            ) {
                                // The empty-results text is shown only when nothing matched and no
                                // load is running. This keeps "no data" from flashing while the
                                // first results are still loading.
                                Box(modifier = Modifier.fillMaxHeight()) {
                                    Text(
                                        stringResource(R.string.activities_label_no_data),
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(15.dp)
                                            .align(Alignment.Center),
                                        textAlign = TextAlign.Center,
                                        style = MaterialTheme.typography.h4,
                                    )
                                }
                            } else {
                                // Callbacks are passed by position: item click, favourite, then
                                // locate. The third argument of the click lambda is dropped
                                // because navigation needs only slug and title. Locate sends
                                // ZoomToExcursion.
                                ExcursionList(
                                    state.value.filteredExcursions,
                                    { slug, title, _ ->
                                        navigateToDetailScreen(slug, title)
                                    },
                                    { model.onTriggerEvent(ExcursionEvents.HandleOnFavoriteClick(it)) },
                                    { model.onTriggerEvent(ExcursionEvents.ZoomToExcursion(it)) }
                                )
                            }
                        }

                        is ExcursionDisplayState.ShowMap -> {
                            // Logs the camera position each time the map branch composes.
                            Timber.d("showMap: ${state.value.cameraPosition}")
                            Box {
                                val excursions = state.value.excursions
                                // A local var lets the map get a fallback selection without
                                // touching the model's selectedExcursion, which stays null in
                                // state.
                                var selectedExcursion = state.value.selectedExcursion
                                // Without a selection, fall back to the first excursion inside the visible map area
                                if (selectedExcursion == null) {
                                    // The run block labelled loop lets return@loop leave the
                                    // forEach at the first match; a plain return would exit invoke
                                    // itself. For filteredExcursions [A outside bounds, B inside,
                                    // C inside], the result is B. If none fall inside the visible
                                    // bounds, the selection stays null.
                                    run loop@{
                                        state.value.filteredExcursions.forEach { value ->
                                            Timber.d(
                                                "filter excursion by: ${state.value.cameraPosition.center?.latitude}" +
                                                    ":${state.value.cameraPosition.center?.longitude}"
                                            )
                                            // Uses the same visibleBounds containment test as
                                            // visibleExcursions below, so the fallback is always
                                            // the first item of that list when it is not empty.
                                            if (state.value.cameraPosition.visibleBounds.contains(
                                                    LatLng(
                                                        value.lat,
                                                        value.lng
                                                    )
                                                )
                                            ) {
                                                selectedExcursion = value
                                                return@loop
                                            }
                                        }
                                    }
                                }
                                // The map receives every excursion in state.excursions, not the
                                // filtered list, along with the possibly fallback selection.
                                // Generic map events go straight to model::onTriggerEvent. Map
                                // moves and cluster taps are wrapped as OnMapMoved and
                                // OnClusterItemClicked.
                                ExcursionMap(
                                    excursions = excursions,
                                    selectedExcursion = selectedExcursion,
                                    isInitiallyLoading = state.value.isMapInitiallyLoading,
                                    cameraPosition = state.value.cameraPosition,
                                    events = model::onTriggerEvent,
                                    navigateToDetailScreen = navigateToDetailScreen,
                                    onMapMoved = { bounds ->
                                        model.onTriggerEvent(
                                            ExcursionEvents.OnMapMoved(bounds)
                                        )
                                    },
                                    onClusterItemClicked = { index ->
                                        model.onTriggerEvent(
                                            ExcursionEvents.OnClusterItemClicked(index)
                                        )
                                    }
                                )

                                // Keeps only the filtered excursions whose coordinates lie inside
                                // the current camera bounds, preserving their order. The list
                                // recomputes whenever a new cameraPosition arrives in state.
                                val visibleExcursions =
                                    state.value.filteredExcursions.filter { excursion ->
                                        Timber.d(
                                            "filter excursion by: ${state.value.cameraPosition.center?.latitude}" +
                                                ":${state.value.cameraPosition.center?.longitude}"
                                        )
                                        state.value.cameraPosition.visibleBounds.contains(
                                            LatLng(excursion.lat, excursion.lng)
                                        )
                                    }
                                // Aligned to the bottom of the map Box so it overlays the map.
                                // This strip gets state.selectedExcursion directly, not the
                                // fallback used for the map, so with no real selection the map may
                                // highlight an item the strip does not.
                                VisibleExcursionsList(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.BottomStart),
                                    screenWidth = screenWidth,
                                    excursions = visibleExcursions,
                                    selectedExcursion = state.value.selectedExcursion,
                                    onExcursionSelected = {
                                        model.onTriggerEvent(
                                            ExcursionEvents.OnExcursionSelected(it, false)
                                        )
                                    },
                                    navigateToDetailScreen = navigateToDetailScreen,
                                    onFavoriteClick = {
                                        model.onTriggerEvent(
                                            ExcursionEvents.HandleOnFavoriteClick(it)
                                        )
                                    },
                                    onLocateClick = {
                                        model.onTriggerEvent(
                                            ExcursionEvents.ZoomToExcursion(it)
                                        )
                                    },
                                    onScrollCompleted = {
                                        model.onTriggerEvent(
                                            ExcursionEvents.OnScrollCompleted(it)
                                        )
                                    }
                                )
                                // Pins the my-location button to the bottom-right corner of the
                                // map Box, drawn after the strip so it sits on top of it.
                                Box(modifier = Modifier
                                    .padding(15.dp)
                                    .align(Alignment.BottomEnd)) {
                                    // Because clickable is applied before background, the touch
                                    // target covers the whole 35 dp box, including the circle
                                    // drawn inside it. The button reuses the same permission
                                    // request as the distance prompt.
                                    Box(
                                        modifier = Modifier
                                            .size(35.dp)
                                            .clickable(
                                                onClick = { checkPermission(permissionRequest) }
                                            )
                                            .background(
                                                color = secondaryE,
                                                shape = CircleShape
                                            )
                                    ) {
                                        // The 7.5 dp padding sizes the icon to 20 dp inside the 35
                                        // dp circle.
                                        Icon(
                                            painter = painterResource(R.drawable.ic_my_location),
                                            modifier = Modifier.padding(7.5.dp),
                                            contentDescription = "",
                                            tint = noeBlue
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Always composed; the visible flag decides whether it shows. Apply and remove each
            // send their own event first and then ToggleFilterDialogVisibility. This order lets
            // the model handle the change while the dialog is still open, then close it. Closing
            // without applying only toggles visibility.
            ExcursionFilterDialog(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 0.dp, top = 15.dp, end = 0.dp, bottom = 0.dp),
                visible = state.value.isFilterDialogShowing,
                isUserLoggedIn = state.value.isUserLoggedIn,
                filterOptions = state.value.filterOptions,
                onCloseFilter = {
                    model.onTriggerEvent(ExcursionEvents.ToggleFilterDialogVisibility)
                },
                onApplyFilters = {
                    model.onTriggerEvent(ExcursionEvents.ApplyFilter(it))
                    model.onTriggerEvent(ExcursionEvents.ToggleFilterDialogVisibility)
                },
                onRemoveFilters = {
                    model.onTriggerEvent(ExcursionEvents.RemoveFilters)
                    model.onTriggerEvent(ExcursionEvents.ToggleFilterDialogVisibility)
                }
            )

            // Shown while the model reports GPS disabled. The positive button opens the system
            // location source settings, then sends CloseGpsDisabledDialog so the dialog does not
            // reappear on return.
            if (state.value.isGpsDisabledDialogShowing) {
                AppDialog(
                    title = stringResource(R.string.general_error_label_title),
                    posButtonTitle =
                        stringResource(
                            R.string.activities_sorting_button_distance_permission_denied
                        ),
                    negButtonTitle = stringResource(R.string.general_button_cancel),
                    onPosButtonClicked = {
                        context.startActivity(
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        )
                        model.onTriggerEvent(ExcursionEvents.CloseGpsDisabledDialog)
                    },
                    onNegButtonClicked = {
                        model.onTriggerEvent(ExcursionEvents.CloseGpsDisabledDialog)
                    },
                    content = {
                        Text(
                            text =
                                stringResource(
                                    R.string.activities_sorting_button_distance_permission_denied
                                ),
                            style = MaterialTheme.typography.body1,
                        )
                    }
                )
            }

            // Driven by the shared MutableState rather than the model. Both buttons clear the flag
            // through the helpers below, so the dialog goes away whichever is pressed.
            if (locationDialogShowing.value) {
                AppDialog(
                    title = stringResource(R.string.general_error_label_title),
                    posButtonTitle =
                        stringResource(
                            R.string.activities_sorting_button_distance_permission_denied
                        ),
                    negButtonTitle = stringResource(R.string.general_button_cancel),
                    onPosButtonClicked = { openAppSettings(context, locationDialogShowing) },
                    onNegButtonClicked = { dismissLocationDialog(model, locationDialogShowing) },
                    content = {
                        Text(
                            text =
                                stringResource(
                                    R.string.activities_sorting_button_distance_permission_denied
                                ),
                            style = MaterialTheme.typography.body1,
                        )
                    }
                )
            }
        }
    }

    /**
     * Clears the flag before leaving the app, so the dialog is gone when the user comes back. The
     * package URI points the settings screen at this app's own details page.
     */
    private fun openAppSettings(context: Context, dialogShowing: MutableState<Boolean>) {
        dialogShowing.value = false
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )
        // FLAG_ACTIVITY_NEW_TASK allows startActivity from a Context that may not be an Activity.
        // Without it, a non-Activity context would throw when starting the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Besides clearing the shared flag, this also sends CloseGpsDisabledDialog, so cancelling here
     * closes the model's GPS dialog state as well.
     */
    private fun dismissLocationDialog(model: ExcursionViewModel, dialogShowing: MutableState<Boolean>) {
        dialogShowing.value = false
        model.onTriggerEvent(ExcursionEvents.CloseGpsDisabledDialog)
    }
}

/**
 * The toolbar of the excursion screen: search, list or map toggle and the filter button, each
 * sent to the view model as its event.
 */
@Composable
internal fun ExcursionTopBar(model: ExcursionViewModel, uiState: ExcursionDataState) {
    // Passes the display state's type, rather than the state object, to ChangeDisplayState. Typing
    // updates the search string through UpdateSearchString, while FilterExcursions runs only when
    // a search is executed.
    ExcursionToolbar(
        modifier = Modifier.fillMaxWidth(),
        searchString = uiState.searchString,
        numberOfFilters = uiState.numberOfFilters,
        displayState = uiState.displayState,
        onFilterChanged = { model.onTriggerEvent(ExcursionEvents.UpdateSearchString(it)) },
        onChangeDisplayState = { model.onTriggerEvent(ExcursionEvents.ChangeDisplayState(it.type)) },
        onShowSearchView = { model.onTriggerEvent(ExcursionEvents.ShowSearchView(it)) },
        onExecuteSearch = { model.onTriggerEvent(ExcursionEvents.FilterExcursions) },
        onShowFilterDialog = { model.onTriggerEvent(ExcursionEvents.ToggleFilterDialogVisibility) },
        showSearchView = uiState.showSearchView,
        isFilterDialogShown = uiState.isFilterDialogShowing,
    )
}

/**
 * The body of the excursion screen below the toolbar, drawn by ExcursionWrapperContent from the
 * latest state.
 */
@Composable
internal fun ExcursionContent(
    model: ExcursionViewModel,
    context: Context,
    navigateToDetailScreen: (String, String) -> Unit,
    uiState: ExcursionDataState,
    screenWidth: Dp,
    checkPermission: (PermissionRequest) -> Unit,
    permissionRequest: PermissionRequest,
    locationDialogShowing: MutableState<Boolean>,
    paddingValues: PaddingValues,
) {
    // rememberUpdatedState keeps one State object across recompositions and writes the newest
    // uiState into it. The wrapper built below can therefore read state.value and always see the
    // current data. A new ExcursionWrapperContent is created on each recomposition and invoked at
    // once with the padding.
    val state = rememberUpdatedState(uiState)
    ExcursionWrapperContent(
        model, context, navigateToDetailScreen, state, screenWidth, checkPermission, permissionRequest, locationDialogShowing
    )(paddingValues)
}
