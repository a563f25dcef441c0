/*
 * Narrows a list of excursions to those whose title contains the search text, then orders what
 * remains. With a filter, it sorts by contact city, title or distance from the current location,
 * in the filter's direction. Without a filter, it sorts by score and then title. The result is
 * always a new mutable list, so sorting never reorders the caller's list.
 */
package com.norvilio.excursions.interactors

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.norvilio.core.ExcursionFilter
import com.norvilio.core.FilterOrder
import com.norvilio.excursions.domain.Excursion
import timber.log.Timber
import java.util.Locale

/**
 * Filter the excursions by search string, then apply a sort with excursion strategy
 * to display the excursions list
 */
class FilterExcursions {

    fun execute(
        excursions: List<Excursion>,
        searchString: String,
        excursionFilter: ExcursionFilter?,
        currentLocation: LatLng?
    ): MutableList<Excursion> {

        // Matching ignores case by lowercasing both sides with Locale.ROOT, so "Tour" matches
        // "tour"; an empty search keeps every excursion.
        val filterResults = if (searchString.isEmpty()) {
            excursions.toMutableList()
        } else {
            excursions.filter { excursion ->
                excursion.title
                    .lowercase(Locale.ROOT)
                    .contains(searchString.lowercase(Locale.ROOT))
            }.toMutableList()
        }

        if (excursionFilter != null) {
            when (excursionFilter.filterType) {
                ExcursionFilter.FilterType.CITY -> {
                    when (excursionFilter.order) {
                        is FilterOrder.Descending -> {
                            if (filterResults.size > 1)
                                // An excursion with no contact or no city gives a null key, which
                                // sortByDescending places last; the ascending sort below places
                                // such excursions first.
                                filterResults.sortByDescending { excursion -> excursion.contact?.city }
                        }
                        is FilterOrder.Ascending -> {
                            if (filterResults.size > 1)
                                filterResults.sortBy { excursion -> excursion.contact?.city }
                        }
                    }
                }
                ExcursionFilter.FilterType.NAME -> {
                    when (excursionFilter.order) {
                        is FilterOrder.Descending -> {
                            if (filterResults.size > 1)
                                // Titles compare as raw strings, so uppercase letters order before
                                // lowercase ones.
                                filterResults.sortByDescending { excursion -> excursion.title }
                        }
                        is FilterOrder.Ascending -> {
                            if (filterResults.size > 1)
                                filterResults.sortBy { excursion -> excursion.title }
                        }
                    }
                }
                ExcursionFilter.FilterType.DISTANCE -> {
                    Timber.d("filter excursions with distance: $currentLocation")
                    when (excursionFilter.order) {
                        is FilterOrder.Descending -> {
                            if (filterResults.size > 1)
                                // Keys are distances in metres on a sphere from the current
                                // location to each excursion's lat and lng. When the location is
                                // null every key is null, and the stable sort leaves the search
                                // order unchanged.
                                filterResults.sortByDescending { excursion ->
                                    currentLocation?.let {
                                        SphericalUtil.computeDistanceBetween(
                                            it,
                                            LatLng(excursion.lat, excursion.lng)
                                        )
                                    }
                                }
                        }
                        is FilterOrder.Ascending -> {
                            if (filterResults.size > 1)
                                filterResults.sortBy { excursion ->
                                    currentLocation?.let {
                                        SphericalUtil.computeDistanceBetween(
                                            it,
                                            LatLng(excursion.lat, excursion.lng)
                                        )
                                    }
                                }
                        }
                    }
                }
            }
        } else {
            // Highest score comes first, and ties are broken by title: scores 5 "B", 5 "A" and 3
            // "C" give A, B, C.
            filterResults.sortWith(
                compareByDescending<Excursion> { it.score }.thenBy { it.title }
            )
        }

        return filterResults
    }
}
