/*
 * Shows the location search screen and hands a chosen place back to the screen beneath it on the
 * back stack. It does this by writing the place into that entry's SavedStateHandle rather than
 * passing navigation arguments. Navigating back pops this entry.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.norvilio.core.LocationType
import com.norvilio.search.location.LocationSearchScreen
import com.norvilio.search.location.domain.Location

import timber.log.Timber

internal class LocationSearchDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        LocationSearchScreen(
            onNavigateBack = { navController.popBackStack() },
            onClickedResult = { type: LocationType, place: Location ->
                navController.previousBackStackEntry?.savedStateHandle?.let {
                    // The key depends on the search type, so an END_LOCATION pick is stored under
                    // placeSuggestionEnd. The screen that reads the result must use the same key
                    // strings, and any other type is only logged.
                    when (type) {
                        LocationType.START_LOCATION -> it["placeSuggestionStart"] = place
                        LocationType.END_LOCATION -> it["placeSuggestionEnd"] = place
                        LocationType.STOPOVER_LOCATION -> it["placeSuggestion"] = place
                        else -> Timber.d("Unknown location search type")
                    }
                }
            }
        )
    }

}
