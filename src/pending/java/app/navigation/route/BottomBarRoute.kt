/*
 * Pairs a bottom-bar entry's title and icon ints with the route it opens.
 */
package app.navigation.route

data class BottomBarRoute(
    val title: Int,
    val icon: Int,
    val route: BaseRoute,
) {
    override fun toString(): String = "BottomBarRoutes(title=$title, icon=$icon, route=$route)"
}
