/*
 * Narrows excursions with a case-insensitive title search, then sorts the narrowed copy in place
 * by the filter's type and order. It returns the full list, the sorted list, the filter and the
 * location together.
 */
package app.actions

import app.compare.ComparatorAdapter
import app.content.DateSortOrder
import app.content.ExcursionFilter
import app.content.NameSortOrder
import app.excursions.domain.Excursion
import app.location.DistanceComparator
import app.logger.Logger
import app.sorting.SortComparator
import com.google.android.gms.maps.model.LatLng

/**
 * Filter the list of excursions by the search string and sort the
 * list as required.
 * Returns a container holding all excursions and the sorted, filtered list.
 */
internal fun ExcursionViewModel.searchExcursions (
    list: List<Excursion>,
    searchString: String,
    filter: ExcursionFilter?,
    location: LatLng?
) : FilteredDataContainer {

    val comparators = excursionInteractors.comparators

    // The list is copied in both branches, so sorting never reorders the caller's list.
    val filteredList = if (searchString.isEmpty()) {
        list.toMutableList()
    } else {
        list
            .filter {
                // Both sides are lowercased, so the title "Lake" matches the search "lAK".
                it.title.lowercase().contains(searchString.lowercase())
            }
            .toMutableList()
    }

    // The filter type and order together pick the comparator. Lists with zero or one item are left
    // unsorted.
    filter?.let { filterObj ->
        when(filterObj.filterType) {
            ExcursionFilterType.EXCURSION_FILTER_DATE -> {
                when(filterObj.order) {
                    is DateSortOrder ->
                        if (filteredList.size > 1) {
                            filteredList.sortWith(SortComparator(10))
                        }
                    is NameSortOrder ->
                        if (filteredList.size > 1) {
                            filteredList.sortWith(SortComparator(8))
                        }
                }
            }
            ExcursionFilterType.EXCURSION_FILTER_NAME -> {
                when(filterObj.order) {
                    is DateSortOrder ->
                        if (filteredList.size > 1) {
                            filteredList.sortWith(SortComparator(11))
                        }
                    is NameSortOrder ->
                        if (filteredList.size > 1) {
                            filteredList.sortWith(SortComparator(9))
                        }
                }
            }
            ExcursionFilterType.EXCURSION_FILTER_DISTANCE -> {
                Logger.log()
                when(filterObj.order) {
                    is DateSortOrder ->
                        if (filteredList.size > 1) {
                            // The location, which may be null, is passed to the comparator as
                            // given.
                            filteredList.sortWith(DistanceComparator(location, 1))
                        }
                    is NameSortOrder ->
                        if (filteredList.size > 1) {
                            filteredList.sortWith(DistanceComparator(location, 0))
                        }
                }
            }
        }
    } ?: run {
        // With no filter, the list is always sorted, with no size check.
        filteredList.sortWith(ComparatorAdapter(SortComparator(7), 3))
    }

    // allExcursions is the unfiltered input, and filteredExcursions is the sorted copy.
    val container = FilteredDataContainer(
        filter = filter,
        currentLocation = location,
        allExcursions = list,
        filteredExcursions = filteredList
    )

    return container
}
