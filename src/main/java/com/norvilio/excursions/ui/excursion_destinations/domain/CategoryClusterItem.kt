/*
 * Wraps one map point for the maps-utils clustering library, carrying an id, color and thumbnail
 * URL beside the position, title and snippet that the clustering code reads through the
 * ClusterItem getters.
 */
package com.norvilio.excursions.ui.excursion_destinations.domain

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class CategoryClusterItem(
    private val position: LatLng,
    private val title: String?,
    private val snippet: String?,
    val id: Int,
    val color: String,
    val thumbUrl: String?
) : ClusterItem {

    override fun getPosition(): LatLng = position

    override fun getTitle(): String?=title

    override fun getSnippet(): String? = snippet


    override fun toString(): String {
        return "CategoryClusterItem: $id - $title - $thumbUrl"
    }

    /**
     * Every item reports the same z-index, so no item is ordered above another by z-index.
     */
    override fun getZIndex(): Float? =  0F

}
