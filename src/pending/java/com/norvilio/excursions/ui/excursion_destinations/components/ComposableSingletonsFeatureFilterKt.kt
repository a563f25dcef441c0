/*
 * Holds one stored composable that draws the feature filter with eight fixed features. Each
 * feature pairs an id, a German title, an icon key and a hex background colour. The click handler
 * is empty, so tapping a feature changes nothing.
 */
package com.norvilio.excursions.ui.excursion_destinations.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvilio.excursions.domain.ExcursionFeature

/**
 * lambda_1 is a field of a singleton object, so the lambda is built once and every caller shares
 * it. The ids "692" and "693" in selectedFeatures belong to the first two entries,
 * Rollstuhlgerecht and Kinderwagengerecht.
 */
object `ComposableSingletons$FeatureFilterKt` {
  // Sample feature list with the first two features selected
  internal val lambda_1: @Composable () -> Unit = {
      FeatureFilter(modifier = Modifier, features = listOf(ExcursionFeature(id = "692",
          title = "Rollstuhlgerecht", icon = "wheelchair", iconBackground = "#155878"), ExcursionFeature(id =
          "693", title = "Kinderwagengerecht", icon = "buggy", iconBackground = "#ee7079"), ExcursionFeature(id =
          "694", title = "Hunde", icon = "dogs", iconBackground = "#7a7174"), ExcursionFeature(id = "695", title =
          "Gruppen", icon = "groups_accepted", iconBackground = "#f18700"), ExcursionFeature(id = "696", title =
          "Gruppen nicht", icon = "no_groups_accepted", iconBackground = "#c5c6c6"), ExcursionFeature(id = "697",
          title = "Winter", icon = "winter", iconBackground = "#009ee3"), ExcursionFeature(id = "698", title =
          "Kids", icon = "children", iconBackground = "#c7083a"), ExcursionFeature(id = "9296", title =
          "Schlechtwetter", icon = "umbrella", iconBackground = "#9f9ccd")), selectedFeatures = listOf("692",
          "693"), onFeatureClick = {
      })
  }
}
