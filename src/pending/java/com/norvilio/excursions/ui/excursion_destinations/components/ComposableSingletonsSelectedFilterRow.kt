/*
 * Holds a single composable lambda that renders SelectedFilterRow in sorting mode with a fully
 * filled FilterOptions. It has nine categories, eight features and two regions, and each group
 * comes with its own list of selected ids.
 */
package com.norvilio.excursions.ui.excursion_destinations.components

import androidx.compose.runtime.Composable
import com.norvilio.excursions.domain.ExcursionCategory
import com.norvilio.excursions.domain.ExcursionFeature
import com.norvilio.excursions.domain.ExcursionRegion
import com.norvilio.excursions.domain.FilterOptions

/** Preview content for [SelectedFilterRow]. */
@Suppress("ktlint", "detekt", "all")
internal object ComposableSingletonsSelectedFilterRowKt {
  /**
   * Each selected id appears in its group's full list: categories 3, 17 and 12150, features 696,
   * 697 and 9296, and region 123. So a row that looks up the selected entries by id finds three
   * categories, three features and one region. Every category also has isSelected set to true,
   * including the six whose ids are not in selectedCategoriesIds. What the row shows for those six
   * depends on whether it reads the flag or the id list. Features and regions carry no such flag.
   * Both durations are 0L and every boolean option is false, including the underscored
   * _nearbySearch and _hasGeofence arguments. The empty onClick does nothing.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    SelectedFilterRow(
      forSorting = true,
      selectedOptions = FilterOptions(
        categories = listOf(
          ExcursionCategory(id = "3", name = "Stifte", iconName = "abbey", iconColor = "#c01c28", isSelected = true), 
          ExcursionCategory(id = "5", name = "Burgen und Schlösser", iconName = "castle", iconColor = "#f7b334", isSelected = true), 
          ExcursionCategory(id = "7", name = "Museen", iconName = "museum", iconColor = "#683266", isSelected = true), 
          ExcursionCategory(id = "9", name = "Erlebniswelten", iconName = "park", iconColor = "#00642f", isSelected = true), 
          ExcursionCategory(id = "11", name = "Sport", iconName = "sport", iconColor = "#32b0e0", isSelected = true), 
          ExcursionCategory(id = "13", name = "Bergbahnen", iconName = "mountain_railway", iconColor = "#003166", isSelected = true), 
          ExcursionCategory(id = "15", name = "Schifffahrt", iconName = "ship", iconColor = "#105c78", isSelected = true), 
          ExcursionCategory(id = "17", name = "Lokalbahn", iconName = "local_railway", iconColor = "#003166", isSelected = true), 
          ExcursionCategory(id = "12150", name = "Wirtshauskultur", iconName = "tavern", iconColor = "#8bcda6", isSelected = true)
        ),
        selectedCategoriesIds = listOf("3", "17", "12150"),
        features = listOf(
          ExcursionFeature(id = "692", name = "Rollstuhlgerecht", iconName = "wheelchair", iconColor = "#155878"), 
          ExcursionFeature(id = "693", name = "Kinderwagengerecht", iconName = "buggy", iconColor = "#ee7079"), 
          ExcursionFeature(id = "694", name = "Hunde", iconName = "dogs", iconColor = "#7a7174"), 
          ExcursionFeature(id = "695", name = "Gruppen", iconName = "groups_accepted", iconColor = "#f18700"), 
          ExcursionFeature(id = "696", name = "Gruppen nicht", iconName = "no_groups_accepted", iconColor = "#c5c6c6"), 
          ExcursionFeature(id = "697", name = "Winter", iconName = "winter", iconColor = "#009ee3"), 
          ExcursionFeature(id = "698", name = "Kids", iconName = "children", iconColor = "#c7083a"), 
          ExcursionFeature(id = "9296", name = "Schlechtwetter", iconName = "umbrella", iconColor = "#9f9ccd")
        ),
        selectedFeaturesIds = listOf("696", "697", "9296"),
        regions = listOf(
          ExcursionRegion(name = "Mostviertel", id = "123"), 
          ExcursionRegion(name = "Weinviertel", id = "234")
        ),
        selectedRegionsIds = listOf("123"),
        minDuration = 0L,
        maxDuration = 0L,
        _nearbySearch = false,
        _hasGeofence = false,
        prioritizedCategories = false,
        prioritizedFeatures = false,
        prioritizedRegions = false,
        isWithoutFeatures = false
      ),
      onClick = { }
    )
  }
}
