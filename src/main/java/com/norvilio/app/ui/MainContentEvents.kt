/*
 * Sealed set of events the main content reacts to, so a `when` over them can cover every case.
 * Events without input are singletons, and those carrying a route or deeplink are data classes.
 */
package com.norvilio.app.ui

import com.norvilio.navigation.RouteNew

sealed class MainContentEvents {
    data object OnRemoveHeadFromQueue : MainContentEvents()
    data class ToggleBottomBarVisibility(val route: RouteNew?) : MainContentEvents()
    data object DismissWelcomeScreen : MainContentEvents()
    data class OnDeeplink(val deeplink: String?) : MainContentEvents()
    data object OnDeeplinkHandled : MainContentEvents()
    data object OnAccountDeleted : MainContentEvents()
}
