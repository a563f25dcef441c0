/*
 * Holds one point for the map clustering library. The library's title and snippet are taken from
 * the label and description.
 */
package app.map.cluster

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class CategoryClusterItem(
    private val position: LatLng,
    val label: String?,
    val description: String?,
    val count: Int,
    val color: String,
    val tag: String?,
) : ClusterItem {
    override fun getPosition(): LatLng = position

    override fun getTitle(): String? = label

    override fun getSnippet(): String? = description

    override fun getZIndex(): Float? = null

    override fun toString(): String {
        // The renderer logs this text for each item it draws.
        return "CategoryClusterItem: $count - $label - $tag"
    }
}
