/*
 * Holds the route a successful sign-in should lead to, if any.
 */
package app.auth.event

import app.navigation.route.BaseRoute

data class RouteData(
    val successDestination: BaseRoute?,
)
