/*
 * Action with the camera position after the map moved, built by case 13.
 */
package app.actions

import app.map.cluster.MapCameraPosition

data class OnMapMoved(val cameraPosition: MapCameraPosition): Action()
