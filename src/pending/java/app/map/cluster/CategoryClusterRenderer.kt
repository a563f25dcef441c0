/*
 * Draws clustered category items on a Google map, showing each single item as a circle icon tinted
 * with that item's color string. Icons are built once per color string and kept in a map, so later
 * items with the same color reuse the bitmap. Groups of three or more items are drawn as clusters,
 * and smaller groups show their items one by one. Each rendered item marker carries its item as
 * the tag.
 */
package app.map.cluster

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.logger.LoggerHolder
import app.util.DrawableLoader
import app.util.DrawableTinter
import com.brainbehind.AlnoRio.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import kotlinx.coroutines.CoroutineScope

class CategoryClusterRenderer(
    context: Context,
    private val scope: CoroutineScope,
    map: GoogleMap,
    clusterManager: ClusterManager<CategoryClusterItem>,
) : DefaultClusterRenderer<CategoryClusterItem>(context, map, clusterManager) {

    private val appContext = context

    // Marker icons cached by their color string
    private val bitmapCache = mutableMapOf<String, Bitmap>()

    /**
     * With this rule, a group of two stays as two markers, and three or more become one cluster
     * marker.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<CategoryClusterItem>): Boolean =
        cluster.size > 2

    override fun onBeforeClusterItemRendered(
        item: CategoryClusterItem,
        markerOptions: MarkerOptions,
    ) {
        LoggerHolder.logger.logDebug(item.toString())

        val colorHex = item.color

        // The lookup uses the raw string, so "#FF0000" and "#ff0000" are cached as two entries.
        if (bitmapCache.containsKey(colorHex)) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmapCache[colorHex]!!))
            return
        }

        val bitmap = appContext.tintDrawableResourceToBitmap(colorHex)
        bitmapCache[colorHex] = bitmap
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }

    override fun onClusterItemRendered(clusterItem: CategoryClusterItem, marker: Marker) {
        // Storing the item on the marker lets code that holds a Marker get back to its
        // CategoryClusterItem.
        marker.tag = clusterItem
    }

    override fun onClusterRendered(
        cluster: Cluster<CategoryClusterItem>,
        marker: Marker,
    ) {
        super.onClusterRendered(cluster, marker)
    }

    private fun Context.tintDrawableResourceToBitmap(colorHex: String): Bitmap {
        val drawable = DrawableLoader.getDrawable(this, R.drawable.ic_circle)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }

        val bitmap = drawable?.let {
            val b = Bitmap.createBitmap(
                it.intrinsicWidth,
                it.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )

            // If the color string cannot be parsed, a warning is logged and the tint step is
            // skipped, but the bitmap is still drawn and cached under that string.
            try {
                val color = Color.parseColor(colorHex)
                DrawableTinter.tint(it, color)
            } catch (e: IllegalArgumentException) {
                LoggerHolder.logger.logWarning()
            }

            val canvas = Canvas(b)
            it.draw(canvas)
            b
        }

        // Throws IllegalStateException when the circle drawable could not be loaded.
        return checkNotNull(bitmap)
    }
}
