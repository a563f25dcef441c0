/*
 * Snapshot of a map camera: visible bounds, optional center, zoom and whether the user moved it.
 */
package app.map.cluster

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

data class MapCameraPosition(
    val visibleBounds: LatLngBounds,
    val center: LatLng?,
    val zoomLevel: Float,
    val isUserAction: Boolean
)
