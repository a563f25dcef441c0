/*
 * Navigation event that wraps a plain route rather than a bottom bar tab.
 */
package app.navigation3

import app.navigation.route.BaseRoute

data class RouteNavigation(
    val route: BaseRoute
) : NavigationEvent()
