/*
 * Adapts a one-argument callback into a view model update. Each instance holds a case number fixed
 * at construction, and every call casts its argument to the type that case expects. Most cases
 * wrap the value in an action and pass it to onEvent. Cases 0 and 2 recenter the camera in uiState
 * directly. Case 1 queues a location update on the current map state.
 */
package app.actions

import app.excursions.domain.Excursion
import app.excursions.domain.ExcursionCategory
import app.excursions.domain.ExcursionFeature
import app.excursions.domain.ExcursionRegion
import app.filter.MyLocation
import app.filter.StepCount
import app.filter.TripSelection
import app.map.cluster.MapCameraPosition
import api.model.GeoPosition
import api.model.ToggleTabItem
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.updateAndGet
import org.joda.time.LocalDate

/**
 * Forwards a UI callback value to the view model; caseIndex selects which action is built.
 */
class ViewModelActionLambda(val viewModel: ExcursionViewModel,val caseIndex: Int):
    Function1<Any, Unit> {
    /**
     * If the argument has the wrong type for the case, the cast throws ClassCastException, and
     * nothing here catches it.
     */
    override fun invoke(p1: Any) {
        // Any index outside 0 to 27 falls to the else branch. Like case 6, that branch treats the
        // value as an excursion to zoom to.
        when(caseIndex) {
            27 -> viewModel.onEvent(HandleOnFavoriteClick(p1 as Excursion ))
            26 -> viewModel. onEvent(OnExcursionSelected(p1 as Excursion))
            25 -> viewModel. onEvent(UpdateTripOriginAction(p1 as TripSelection))
            24 -> viewModel. onEvent(UpdateVisibleCount(p1 as Int))
            23 -> viewModel. onEvent(UpdateMaxSteps(p1 as StepCount))
            22 -> viewModel. onEvent(UpdateMaxDuration(p1 as Float))
            21 -> viewModel.onEvent(UpdateShowList(p1 as Boolean))
            20 -> viewModel. onEvent(OnScrollCompleted(p1 as Excursion))
            19 -> viewModel. onEvent(UpdateBookmarkedActivitiesChecked(p1 as Boolean))
            18 -> viewModel. onEvent(UpdateNotVisitedActivitiesChecked(p1 as Boolean))
            17 -> viewModel. onEvent(UpdateShowFilterPanel(p1 as Boolean))
            16 -> viewModel. onEvent(UpdateOnlineBookableChecked(p1 as Boolean))
            15 -> viewModel. onEvent(UpdateShowMapControls(p1 as Boolean))
            14 -> viewModel.onEvent(UpdateShowOnlyFavorites(p1 as Boolean ))

            13 -> viewModel.onEvent(OnMapMoved(p1 as MapCameraPosition))
            12 -> viewModel.onEvent(UpdateOpenTodayChecked(p1 as Boolean))
            11 -> viewModel.onEvent(UpdateOpenUntil(p1 as LocalDate))
            10 -> viewModel.onEvent(UpdateOpenFrom(p1 as LocalDate))
            9 -> viewModel.onEvent(UpdateSelectedRegionAction(p1 as ExcursionRegion))
            8 -> viewModel.onEvent(UpdateSelectedFeature(p1 as ExcursionFeature))
            7 -> viewModel.onEvent(UpdateSelectedCategories(p1 as ExcursionCategory))
            6 -> viewModel.onEvent(ZoomToExcursion(p1 as Excursion))
            5 -> viewModel.onEvent(Shape(p1 as Boolean))
            // Only the type of the toggled tab item is passed on, not the item itself.
            4 -> viewModel.onEvent(ChangeDisplayState((p1 as ToggleTabItem).type))
            3 -> viewModel.onEvent(UpdateSearchString(p1  as String))
            // Swaps in a copy of the UI state whose camera is centered on the given point.
            2 -> viewModel.uiState.updateAndGet {
                it.copy(cameraPosition = it.cameraPosition.setCenter(p1 as LatLng ))
            }
            1 -> {
                val updater = viewModel.mapState.value
                // If there is no map state yet, the location is dropped instead of queued.
                if (updater!=null) {
                    updater.addUpdate(
                        MyLocation(
                            GeoPosition(
                                (p1 as LatLng).latitude,
                                p1.longitude
                            )
                        )
                    )
                }
            }
            // Same as case 2: it recenters the camera on the given LatLng.
            0 -> viewModel.uiState.updateAndGet {

           it.copy(cameraPosition = it.cameraPosition.setCenter(p1 as LatLng))

            }
            else -> viewModel.onEvent(ZoomToExcursion(p1 as Excursion))
        }
    }
}
