/*
 * Extension on the view model that handles a location result. An error ends the request. A
 * position goes into the filter and is passed to onLocation. A loading state adjusts the progress
 * count.
 */
package app.actions

import api.model.GeoPosition
import api.model.ServiceException
import app.content.DataResult
import app.content.ErrorResult
import app.content.LoadingResult
import app.content.ResultState
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.update

fun ExcursionViewModel.ProcessEventCoroutine(event:ResultState,
                                             onComplete:()->Unit,
                                             onLocation:(LatLng)->Unit) {
    when (event) {
        is ErrorResult -> {
            // Only a ServiceException marks location services as blocked, but every error still
            // calls onComplete.
            if(event.exception is ServiceException) {
                uiState.update {
                    it.copy(locationServiceBlocked = true)
                }
            }
            onComplete()
        }
        is DataResult -> {
            // The data must be a GeoPosition, or this cast throws.
            val data = event.data as GeoPosition
            val latLng = LatLng(data.lat, data.lng)
            filter.update { latLng }
            onLocation(latLng)
        }
        is LoadingResult -> {
            updateLoadingCount(event.progressBarState)
        }
    }
}
