/*
 * Event asking the screen to leave login for an optional success destination.
 */
package app.auth.viewmodel

import app.navigation.route.BaseRoute

data class NavigateToLoginSuccess(val successDestination: BaseRoute?) : NavigationEvent()
