/*
 * Waits for the map controller, logs, and moves the camera to markerState's center at its zoom
 * level; when center is null nothing happens after the wait.
 */
package app.map.ready

import app.logger.LoggerHolder
import app.map.callbacks.MapCallbacks
import app.map.callbacks.MapController
import app.map.cluster.MapCameraPosition
import app.shared.SharedHelpers
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun markerSync(map: MapCallbacks, markerState: MapCameraPosition) {
    val gm = suspendCoroutine<MapController> { continuation -> map.getMapAsync { continuation.resume(it) } }
    if (markerState.center != null) {
        markerState.toString()
        LoggerHolder.logger.log()
        SharedHelpers.moveCamera(gm, markerState.center!!, markerState.zoomLevel)
    }
}
