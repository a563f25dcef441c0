/*
 * Start point built from a given position and labelled with the localized my-position string
 * resource.
 */
package app.filter

import api.model.GeoPosition
import app.content.ResourceText
import com.brainbehind.AlnoRio.R

data class MyLocation(private val startPoint: GeoPosition): TripSelection(ResourceText(R.string.activities_trip_filter_label_my_position)) {
    override fun getStartPoint(): GeoPosition = startPoint
}
