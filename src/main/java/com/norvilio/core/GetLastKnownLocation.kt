/*
 * Reports the device's last known position as a flow of DataState values for a caller to collect.
 * execute first checks the GPS provider through LocationManager. If it is off, it emits only a
 * GPS_DISABLED error. Otherwise it emits Loading, turns the fused client's lastLocation task into
 * a suspending call, and emits either the coordinates or a message-only response. Each run that is
 * not cancelled ends by emitting Idle, so a progress bar bound to the flow is reset.
 */
package com.norvilio.core

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import com.norvilio.core.entities.domain.GeoPosition
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GetLastKnownLocation(
    private val context: Context,
    private val locationClient: FusedLocationProviderClient
) {

    @SuppressLint("MissingPermission")
    fun execute(): Flow<DataState<GeoPosition>> = flow {
        val state: DataState<GeoPosition> = if (!locationEnabled()) {
            DataState.Response(
                uiComponent = UIComponent.Error(type = UIComponent.ErrorType.GPS_DISABLED)
            )
        } else {
            emit(DataState.Loading(ProgressBarState.Loading))
            try {
                val result = locationClient.lastLocation.suspended()
                DataState.Data(GeoPosition(result.latitude, result.longitude))
            } catch (e: Exception) {
                // Cancellation is rethrown so that cancelling the collector still stops the flow
                // instead of being turned into an error response.
                if (e is CancellationException) throw e
                e.printStackTrace()
                DataState.Response(
                    uiComponent = UIComponent.None(
                        message = "Error at Location Retrieval"
                    )
                )
            }
        }
        emit(state)
        // Idle follows the result even on the GPS_DISABLED path, where no Loading was emitted.
        emit(DataState.Loading(ProgressBarState.Idle))
    }

    // Bridges the Play Services task callbacks into a suspending call.
    private suspend fun <Location> Task<Location>.suspended(): Location = suspendCoroutine { cont ->
        this.addOnSuccessListener { cont.resume(it) }
        this.addOnFailureListener { cont.resumeWithException(it) }
    }

    private fun locationEnabled(): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        var gpsEnabled = false
        try {
            gpsEnabled = lm?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return gpsEnabled
    }
}
