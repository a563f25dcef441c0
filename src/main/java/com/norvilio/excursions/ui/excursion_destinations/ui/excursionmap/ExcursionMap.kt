/*
 * Shows excursions on a Google MapView inside Compose, grouping them into category clusters and
 * drawing the selected excursion as a separate circular image marker. ExcursionMap passes the
 * remembered MapView to MapViewContainer. There, LaunchedEffects wait for the map, apply the
 * requested camera position and signal the end of initial loading. The AndroidView factory sets
 * the map up once: style, cluster manager, renderer, and click and camera listeners. The update
 * block rebuilds the cluster items and the selected marker. Remembered states shared between the
 * listeners and recompositions decide whether a camera stop is reported through onMapMoved.
 */
package com.norvilio.excursions.ui.excursion_destinations.ui.excursionmap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.drawable.toBitmap

import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.norvilio.excursions.R
import com.norvilio.excursions.domain.Excursion
import com.norvilio.excursions.ui.excursion_destinations.domain.CategoryClusterItem
import com.norvilio.excursions.ui.excursion_destinations.domain.CategoryClusterRenderer
import com.norvilio.excursions.ui.excursion_destinations.domain.MapCameraPosition
import com.norvilio.excursions.ui.excursion_destinations.ui.ExcursionEvents
import com.norvilio.excursions.ui.excursion_destinations.util.awaitMap
import com.norvilio.excursions.ui.excursion_destinations.util.circleCropped
import com.norvilio.excursions.ui.excursion_destinations.util.toPx
import com.norvilio.excursions.ui.excursion_destinations.util.rememberMapViewWithLifecycle
import com.norvilio.excursions.ui.excursion_destinations.util.scaled

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Of the events callback, only ExcursionEvents.InitialMapLoadingComplete is sent, and it is
 * wrapped as the container's loading-complete callback.
 */
@Composable
fun ExcursionMap(
    excursions: List<Excursion>,
    selectedExcursion: Excursion?,
    isInitiallyLoading: Boolean,
    cameraPosition: MapCameraPosition,
    events: (ExcursionEvents) -> Unit,
    navigateToDetailScreen: (String, String) -> Unit,
    onMapMoved: (MapCameraPosition) -> Unit,
    onClusterItemClicked: (Int) -> Unit,
) {
    val view = rememberMapViewWithLifecycle()

    MapViewContainer(
        view,
        excursions,
        selectedExcursion,
        cameraPosition,
        isInitiallyLoading,
        { events(ExcursionEvents.InitialMapLoadingComplete) },
        onMapMoved,
        onClusterItemClicked
    )
}

@Composable
fun MapViewContainer(
    mapView: MapView,
    excursions: List<Excursion>,
    selectedExcursion: Excursion?,
    cameraPosition: MapCameraPosition,
    isInitiallyLoading: Boolean,
    onInitialLoadingComplete: () -> Unit,
    onMapMoved: (MapCameraPosition) -> Unit,
    onClusterItemClicked: (Int) -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Keyed on a constant, so it runs once when the composable enters composition. It starts the
    // camera at the stored center. If loading has already finished, it signals completion here,
    // because the excursions effect below only signals while loading.
    LaunchedEffect(true) {
        val map = mapView.awaitMap()
        if (cameraPosition.center != null) {
            move(map,  cameraPosition.center, cameraPosition.zoomLevel)
        }
        if (!isInitiallyLoading) {
            onInitialLoadingComplete()
        }
    }

    // Restarts whenever cameraPosition is unequal to the previous value. On the first composition
    // it runs alongside the effect above, so the camera is moved to the same center twice.
    LaunchedEffect(cameraPosition) {
        val map = mapView.awaitMap()
        if (cameraPosition.center != null) {
            Timber.d("move to location: " + cameraPosition)
            move(map, cameraPosition.center,cameraPosition.zoomLevel)
        }

    }

    // While initial loading is true, each new excursions list, including the first, reports
    // completion once the map is ready.
    LaunchedEffect(excursions) {
        if (isInitiallyLoading) {
            mapView.awaitMap()
            onInitialLoadingComplete()
        }
    }

    // Stays null until the factory's coroutine creates the manager. The update block skips all
    // drawing while it is null, and reading it there lets the block run again once it is set.
    val clusterManagerState = remember { mutableStateOf<ClusterManager<CategoryClusterItem>?>(null) }
    val selectedMarkerState = remember { mutableStateOf<Marker?>(null) }
    // Holds the selected-marker image load so that a later update can cancel a load that is still
    // pending.
    val selectedMarkerJob = remember { mutableStateOf<Job?>(null) }
    // Set only by gesture-started camera moves and cleared at every camera idle.
    val isUserDragAction = remember { mutableStateOf(false) }
    val forceDragAction = remember { mutableStateOf(false) }
    // Refreshed from cameraPosition on every recomposition, so the next idle after a move flagged
    // as a user action is reported even without a gesture.
    forceDragAction.value = cameraPosition.isUserAction

    AndroidView(
        factory = {
            Timber.d("MapViewContainer: Factory Block")
            coroutineScope.launch {
                // The factory returns mapView at once. This setup completes later, once the map is
                // available.
                val map = mapView.awaitMap()
                map.uiSettings.isZoomGesturesEnabled = true
                // Hide points of interest on the map
                map.setMapStyle(MapStyleOptions("[\n  {\n    \"featureType\": \"poi\",\n    \"stylers\": [\n      { \"visibility\": \"off\" }\n    ]\n  }\n]"))
                clusterManagerState.value = ClusterManager(context, map)

                clusterManagerState.value?.let { clusterManager ->
                    val renderer = CategoryClusterRenderer(context, coroutineScope, map, clusterManager)
                    // Rendering is done by CategoryClusterRenderer, which is given the map, the
                    // scope and this manager, with animation turned off.
                    renderer.setAnimation(false)
                    clusterManager.renderer = renderer
                    // A cluster tap animates to the cluster's center one zoom level closer.
                    // Returning true consumes the click.
                    clusterManager.setOnClusterClickListener { cluster ->
                        animate(map, cluster.position, updateZoom(map.cameraPosition.zoom))

                        true
                    }
                    clusterManager.setOnClusterItemClickListener { clusterItem ->
                        Timber.d("clicked on cluster item: ${clusterItem.title}")
                        // The tapped item's id is reported upward. updateItem then hands the same
                        // item back to the manager so it is re-rendered.
                        onClusterItemClicked(clusterItem.id)
                        clusterManager.updateItem(clusterItem)
                        true
                    }
                }

                // Camera moves started by the API or by animations do not set the drag flag.
                map.setOnCameraMoveStartedListener { reason ->
                    if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                        isUserDragAction.value = true
                    }
                }
                map.setOnCameraIdleListener {
                    // Re-clusters for the new zoom before deciding whether to report.
                    clusterManagerState.value?.cluster()
                    if (isUserDragAction.value || forceDragAction.value) {
                        val bounds = getVisibleBounds(map.projection)
                        // The reported position has isUserAction false, so if it comes back as
                        // cameraPosition it does not force another report on the next idle.
                        val newPosition = MapCameraPosition(bounds, map.cameraPosition.target, map.cameraPosition.zoom, false)
                        onMapMoved(newPosition)
                    }
                    // Both flags reset after every idle, whether or not a report was sent.
                    forceDragAction.value = false
                    isUserDragAction.value = false
                }
            }
            mapView
        },
        update = { view ->
            Timber.d("MapViewContainer: UpdateBlock")

            clusterManagerState.value?.let { clusterManager ->
                coroutineScope.launch {
                    val map = view.awaitMap()
                    // All items are cleared and re-added on each run, so the clusters always match
                    // the current list.
                    clusterManager.clearItems()

                    // Excursions with no categories are dropped because the item uses
                    // categories.first(). For example, 10 excursions with 2 lacking categories
                    // give 8 items and a warning count of 2.
                    val items = excursions.filter { it.categories.isNotEmpty() }

                    if (items.size != excursions.size) {
                        Timber.w("Found invalid excursions! (${excursions.size - items.size} with missing categoryId)")
                    }

                    items.forEach { excursion ->
                        if (excursion != selectedExcursion) {
                            clusterManager.addItem(
                                CategoryClusterItem(
                                    LatLng(excursion.lat, excursion.lng),
                                    excursion.title,
                                    excursion.title,
                                    excursion.id,
                                    excursion.categories.first().color,
                                    excursion.mainImage.thumbUrl2x
                                )
                            )
                        }
                    }

                    clusterManager.cluster()

                    Timber.d("draw selected excursion ${selectedExcursion?.title}")
                    // The previous selected marker is removed before any new one is added. If
                    // selectedExcursion is null, the job below adds nothing.
                    selectedMarkerState.value?.remove()
                    selectedMarkerState.value = null
                    // The image load suspends in a separate coroutine, so clustering is not held
                    // up by the network. A load still pending from an earlier run is cancelled.
                    selectedMarkerJob.value?.cancel()
                    selectedMarkerJob.value = coroutineScope.launch {
                        selectedExcursion?.let {
                            // Both sides of the square icon are derived from 40 via toPx.
                            val size = 40.toPx.toInt()

                            val loader = Coil.imageLoader(context)
                            // The request asks for a software bitmap so that its pixels can be
                            // scaled and cropped. The fallback and error drawables let a failed
                            // load still return an image for checkNotNull.
                            val request = ImageRequest.Builder(context)
                                .data(it.mainImage.thumbUrl2x)
                                .fallback(R.drawable.ic_circle)
                                .error(R.drawable.ic_circle)
                                .diskCachePolicy(CachePolicy.ENABLED)
                                .allowHardware(false)
                                .build()
                            val icon = checkNotNull(loader.execute(request).drawable)
                            val iconScaled = scaled(icon.toBitmap(), size, size)!!

                            // The circle is colored by the first category, or white when the
                            // selected excursion has none.
                            val background = iconScaled.circleCropped(it.categories.firstOrNull()?.color ?: "#ffffff")!!

                            // A zIndex of 10 draws this marker above markers left at the default
                            // zIndex.
                            val marker = map.addMarker(
                                MarkerOptions()
                                    .zIndex(10f)
                                    .position(LatLng(it.lat, it.lng))
                                    .icon(BitmapDescriptorFactory.fromBitmap(background))
                            )
                            selectedMarkerState.value = marker
                        }
                    }
                }
            }
        }
    )

}

/**
 * Returns the smallest bounds that contain the visible region.
 */
private fun getVisibleBounds(projection: Projection): LatLngBounds =
    projection.visibleRegion.latLngBounds


/**
 * Animates the camera; the zoom defaults to 10 when not given.
 */
private fun animate(map: GoogleMap, position: LatLng, zoom: Float = 10f) {
    map.animateCamera(
        CameraUpdateFactory.newLatLngZoom(
            position,
            zoom
        )
    )
}

/**
 * Moves the camera instantly, without animation; the zoom defaults to 10.
 */
private fun move(map: GoogleMap, position: LatLng, zoom: Float = 10f) {
    map.moveCamera(
        CameraUpdateFactory.newLatLngZoom(
            position,
            zoom
        )
    )
}

/**
 * Adds one zoom level, except at exactly 20, which is kept. For example, 12.5 becomes 13.5 and
 * 19.5 becomes 20.5.
 */
private fun updateZoom(zoom: Float): Float {
    return if (zoom == 20f) 20f else zoom + 1f
}
