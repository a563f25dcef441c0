/*
 * Draws clustered excursion points as colored circle markers and decides when nearby points merge
 * into one cluster icon. Before an item's marker is created, its icon is looked up by the item's
 * color string in a per-renderer cache. On a miss, the bitmap is built from the circle vector in
 * that color and stored, so each color is built once. After the marker exists, the item is
 * attached as its tag.
 */
package com.norvilio.excursions.ui.excursion_destinations.domain

import android.content.Context
import android.graphics.Bitmap

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.norvilio.excursions.R
import com.norvilio.excursions.ui.excursion_destinations.util.bitmapFromVector

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

class CategoryClusterRenderer(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    map: GoogleMap,
    clusterManager: ClusterManager<CategoryClusterItem>
) :
    DefaultClusterRenderer<CategoryClusterItem>(context, map, clusterManager) {

    // Marker bitmaps keyed by category color
    private val categoryMarkerDrawableCache: MutableMap<String, Bitmap> = mutableMapOf()

    override fun onBeforeClusterItemRendered(
        item: CategoryClusterItem,
        markerOptions: MarkerOptions
    ) {
        Timber.w("onBeforeClusterItemRendered: $item")

        // Items sharing a color reuse one bitmap, e.g. forty red items build the red circle only
        // once.
        if (categoryMarkerDrawableCache.containsKey(item.color)) {
            val bmp = categoryMarkerDrawableCache[item.color]!!
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bmp))
            return
        }
        // checkNotNull throws IllegalStateException when the bitmap helper returns null, so this
        // item's rendering fails rather than falling back to a default icon.
        val bmp = checkNotNull(bitmapFromVector(context,R.drawable.ic_circle, item.color))
        categoryMarkerDrawableCache[item.color] = bmp
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bmp))
    }

    override fun onClusterItemRendered(clusterItem: CategoryClusterItem, marker: Marker) {
        super.onClusterItemRendered(clusterItem, marker)
        // Storing the item on the marker lets marker callbacks get the item back from the tag.
        marker.tag=clusterItem

    }


    override fun onClusterUpdated(cluster: Cluster<CategoryClusterItem>, marker: Marker) {
        super.onClusterUpdated(cluster, marker)


    }

    override fun shouldRenderAsCluster(cluster: Cluster<CategoryClusterItem>): Boolean {
        // Groups of one or two items show as separate markers, while three or more show as a
        // cluster.
        return cluster.size > 2
    }

    companion object {
        private const val ENABLE_CLUSTERING_LOGS = false

        // Size in dp
        private const val FOCUSED_MARKER_SIZE_DP = 40
        private const val MARKER_SIZE_DP = 30
    }


}
