/*
 * Hosts the excursion screen as a navigation destination and connects its callbacks to the shared
 * NavHostController. Opening a detail and going to login each push a new route. Permission
 * requests are passed straight to the injected checkPermission lambda.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.norvilio.core.NetworkState
import com.norvilio.core.Urls
import com.norvilio.core.permissions.PermissionRequest
import com.norvilio.excursions.ui.excursion_destinations.ui.ExcursionWrapper
import com.norvilio.navigation.RouteNew

internal class ExcursionDestination(
    private val networkState: NetworkState,
    private val navController: NavHostController,
    private val checkPermission: (PermissionRequest) -> Unit
) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        // The slug goes through Urls.getDetailUrl before it becomes the detail route's url. A null
        // title becomes an empty string, so the route always receives a String.
        ExcursionWrapper(
            networkState = networkState,
            navigateToDetailScreen = { slug: String, title: String? ->
                navController.navigate(
                    RouteNew.ExcursionDetail(url = Urls.getDetailUrl(slug), title = title.orEmpty())
                )
            },
            navigateToLogin = {
                navController.navigate(RouteNew.PreLoginFullscreen())
            },
            checkPermission = checkPermission
        )
    }

}
