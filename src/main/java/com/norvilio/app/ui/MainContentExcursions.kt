/*
 * Shows the saved excursions list and routes its two actions, opening a detail page or the map,
 * through the shared NavHostController. The network state given to the class is forwarded
 * unchanged to the list screen.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvilio.core.NetworkState
import com.norvilio.core.Urls
import com.norvilio.excursions.ui.saved_excursions.ui.EvteRioListScreen
import com.norvilio.navigation.RouteNew

internal class MainContentExcursions(
    private val networkState: NetworkState,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The detail route takes id as its first positional argument and gets its page URL from
        // Urls.getDetailUrl applied to the slug. The map route carries only the excursion id.
        EvteRioListScreen(
            networkState = networkState,
            navigateToDetailScreen = { slug, title, isBucketList, id ->
                navController.navigate(
                    RouteNew.ExcursionDetail(
                        id,
                        Urls.getDetailUrl(slug),
                        title,
                        isBucketList
                    )
                )
            },
            navigateToMap = { id ->
                navController.navigate(
                    RouteNew.Excursions(
                        excursionId = id
                    )
                )
            }
        )
    }
}
