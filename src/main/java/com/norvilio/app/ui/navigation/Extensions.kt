/*
 * Extensions on NavController for top-level navigation that pop back to the graph's start
 * destination, so switching bottom-bar tabs never stacks destinations.
 */
package com.norvilio.app.ui.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

fun <T : Any> NavController.navigateTopLevel(route: T) {
    this.navigate(route) {
        this
            .popUpTo(this@navigateTopLevel.graph.findStartDestination().id) {
                // Saving popped state lets restoreState bring that tab's back stack back later.
                saveState = true
            }
        this.launchSingleTop = true
        this.restoreState = true
    }
}

@Suppress("MemberVisibilityCanBePrivate")
fun <T : Any> NavController.navigateTopLevelClear(route: T) {
    this.navigate(route) {
        this
            .popUpTo(this@navigateTopLevelClear.graph.findStartDestination().id) {
                // Popped state is discarded, so the destination opens fresh.
                saveState = false
            }
        this.launchSingleTop = true
    }
}
