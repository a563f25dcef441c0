/*
 * Sends the view model a bottom bar visibility event carrying the current app route, then syncs
 * the navigation controller with the entry and main content state flows.
 */
package app.navigation3

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.selmenix.ui.syncFlows
import routing.toAppRoute

internal class StateEventDispatcher(
    private val consumer: NavigationViewModel,
    private val sourceFlow: MutableState<NavBackStackEntry?>,
    private val holder: NavHostController,
    private val flowA: MutableState<NavBackStackEntry?>,
    private val flowB: MutableState<MainContentDataState>
) {
    suspend operator fun invoke() {
        // A null entry or an unmapped route is sent as null.
        consumer.onEvent(
            ToggleBottomBarVisibility(
                route = sourceFlow.value?.toAppRoute()
            )
        )
        syncFlows(holder, flowA, flowB)
    }
}
