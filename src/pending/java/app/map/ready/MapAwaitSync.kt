/*
 * Returns at once when enabled is true; otherwise suspends until getMapAsync delivers a
 * controller, which is then discarded.
 */
package app.map.ready

import app.map.callbacks.MapCallbacks
import app.map.callbacks.MapController
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun mapAwaitSync(enabled: Boolean, map: MapCallbacks) {
    if (enabled) {
        return
    }
    suspendCoroutine<MapController> { continuation -> map.getMapAsync { continuation.resume(it) } }
}
