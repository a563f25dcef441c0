/*
 * Navigation event that selects a bottom bar tab by its route.
 */
package app.navigation3

import app.navigation.route.BaseRoute

data class BottomBarNavigation(
    val route: BaseRoute
) : NavigationEvent()
