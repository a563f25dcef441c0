/*
 * Start point from an explicit position, labelled with its name as raw text.
 */
package app.filter

import api.model.GeoPosition
import app.content.RawText

data class SpecifiedLocation(
    private val startPoint: GeoPosition,
    val name: String
): TripSelection(RawText(name)) {
    override fun getStartPoint(): GeoPosition = startPoint
}
