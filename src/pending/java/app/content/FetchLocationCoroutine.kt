/*
 * Emits the device's last known position into a ResultState collector. It first checks the GPS
 * provider: if it is off, it emits an error; otherwise it emits Loading(Enabled), awaits the fused
 * client's last location and emits either the position or a not-found error. Any other exception
 * becomes a generic location error, and Loading(Disabled) is emitted last from the finally block.
 */
package app.content

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import api.model.GeoPosition
import api.model.ServiceException
import exceptions.LocationException
import kotlinx.coroutines.flow.FlowCollector

@SuppressLint("MissingPermission")
suspend fun LocationRepository.fetchLocation(
    collector: FlowCollector<ResultState>,
) {
    try {
        try {
            var gpsEnabled = false

            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            try {
                // A failing provider check is only logged and leaves gpsEnabled false, so the
                // GPS-disabled error follows.
                gpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (!gpsEnabled) {
                collector.emit(ErrorResult(ServiceException("GPS disabled")))
            } else {
                collector.emit(LoadingResult(Enabled))
                val result = locationClient.lastLocation.awaitLastLocation()
                if (result != null) {
                    val location = GeoPosition(
                        result.latitude,
                        result.longitude,
                    )
                    collector.emit(DataResult(location))
                } else {
                    collector.emit(ErrorResult(LocationException("GPS position not found")))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(ErrorResult(LocationException("GPS position cannot be determined")))
        }
    } finally {
        collector.emit(LoadingResult(Disabled))
    }
}
