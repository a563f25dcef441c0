/*
 * Snapshot of the camera: visible bounds, optional center, zoom level and whether the user moved
 * it.
 */
package com.norvilio.excursions.ui.excursion_destinations.domain

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

data class MapCameraPosition(val visibleBounds:LatLngBounds,val center:LatLng?,val zoomLevel:Float,val isUserAction:Boolean) {

}
