/*
 * Waits for the map controller, moves the camera to the stored center and zoom if a center is set,
 * then calls onMoved unless skipCallback is true, even when no move happened.
 */
package app.map.ready

import app.map.callbacks.MapCallbacks
import app.map.callbacks.MapController
import app.map.cluster.MapCameraPosition
import app.shared.SharedHelpers
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun mapCameraSync(map: MapCallbacks, state: MapCameraPosition, skipCallback: Boolean, onMoved: () -> Unit) {
    val gm = suspendCoroutine<MapController> { continuation -> map.getMapAsync { continuation.resume(it) } }
    val center = state.center
    if (center != null) SharedHelpers.moveCamera(gm, center, state.zoomLevel)
    if (!skipCallback) {
        onMoved()
    }
}
