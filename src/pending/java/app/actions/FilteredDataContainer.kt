/*
 * Holds one snapshot of the filter, optional current location, and the full and filtered excursion
 * lists.
 */
package app.actions

import app.content.ExcursionFilter
import app.excursions.domain.Excursion
import com.google.android.gms.maps.model.LatLng

data class FilteredDataContainer(
    val excursionFilter: ExcursionFilter?,
    val currentLocation: LatLng?,
    val allExcursions: List<Excursion>,
    val filteredExcursions:List<Excursion>)
