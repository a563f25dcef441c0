/*
 * Immutable excursion filter state pairing the available categories, features and regions with the
 * ids selected from each, plus an opening-time window and boolean toggles. Callers start from
 * emptyFilterOptions, then produce new states through copy or resetFilterOptions, never by
 * mutation.
 */
package com.norvilio.excursions.domain

data class FilterOptions(
    val categories: List<ExcursionCategory>,
    val selectedCategoryIds: List<String>,
    val features: List<ExcursionFeature>,
    val selectedFeatureIds: List<String>,
    val regions: List<ExcursionRegion>,
    val selectedRegionIds: List<String>,
    val openFrom: Long,
    val openUntil: Long,
    val openedToday: Boolean,
    val visitedActivities: Boolean,
    val notVisitedActivities: Boolean,
    val bookmarkedActivities: Boolean,
    val showTaverns: Boolean,
    val onlineBookable: Boolean
) {
    companion object {
        /**
         * Every list starts empty and both times at zero; visited and not-visited start true,
         * every other flag false.
         */
        fun emptyFilterOptions() = FilterOptions(
            categories = emptyList(),
            selectedCategoryIds = emptyList(),
            features = emptyList(),
            selectedFeatureIds = emptyList(),
            regions = emptyList(),
            selectedRegionIds = emptyList(),
            openFrom = 0L,
            openUntil = 0L,
            openedToday = false,
            visitedActivities = true,
            notVisitedActivities = true,
            bookmarkedActivities = false,
            showTaverns = false,
            onlineBookable = false
        )
    }

    /**
     * Restores selections and toggles to the emptyFilterOptions values but keeps the available
     * lists and selectedRegionIds, so region choice survives a reset.
     */
    fun resetFilterOptions(): FilterOptions {
        return copy(
            selectedCategoryIds = emptyList(),
            selectedFeatureIds = emptyList(),
            openFrom = 0L,
            openUntil = 0L,
            openedToday = false,
            visitedActivities = true,
            notVisitedActivities = true,
            bookmarkedActivities = false,
            showTaverns = false,
            onlineBookable = false
        )
    }

    fun getSelectableCategories(): List<ExcursionCategory> {
        // Keeps only categories flagged showInCategorySelection.
        return categories.filter { it.showInCategorySelection }
    }


    fun isRegionSelected(regionId: String) = selectedRegionIds.contains(regionId)
}
