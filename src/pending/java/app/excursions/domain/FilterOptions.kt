/*
 * Holds the categories, features and regions offered by the excursion filter, with the selected
 * ids, the date and boolean toggles, and the trip filter options. It also derives id-to-label maps
 * for display.
 */
package app.excursions.domain

import app.filter.TripFilterOptions
import org.joda.time.LocalDate

data class FilterOptions(
  val categories: List<TripsCategory>,
  val selectedCategoryIds: Set<Int>,
  val features: List<ActivityFeature>,
  val selectedFeatureIds: Set<Int>,
  val regions: List<ExcursionsRegion>,
  val selectedRegionIds: Set<Int>,
  val openFrom: LocalDate? = null,
  val openUntil: LocalDate? = null,
  val openedToday: Boolean = false,
  val visitedActivities: Boolean = false,
  val notVisitedActivities: Boolean = false,
  val bookmarkedActivities: Boolean = false,
  val showTaverns: Boolean = false,
  val selectedStaysAvailable: Boolean = false,
  val showSelectedStays: Boolean = false,
  val onlineBookable: Boolean = false,
  val tripAvailable: Boolean = false,
  val tripFilterOptions: TripFilterOptions,
) {
  /**
   * Each map is built once, on first access, from the list properties. If ids repeat, associate
   * keeps the name of the last entry.
   */
  val categoryLabels by lazy {
    categories.associate { it.id to it.name }
  }
  val featureLabels by lazy {
    // Feature labels come from ActivityFeature.getNameForFeartID, keyed by id, and not from a name
    // stored on the feature.
    features.associate { feature -> feature.id to ActivityFeature.getNameForFeartID(feature.id) }
  }
  val regionLabels by lazy {
    regions.associate { region -> region.id to region.name }
  }
}
