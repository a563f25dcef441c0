/*
 * Closed set of routing actions, with Login as its only case.
 */
package com.norvilio.excursions.ui.excursion_destinations

sealed class RoutingAction {
    object Login : RoutingAction()
}
