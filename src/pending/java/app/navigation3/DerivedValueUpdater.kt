/*
 * Maps the current back stack entry to an app route and writes it to the target state only when it
 * differs from the held route.
 */
package app.navigation3

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import app.logger.log
import app.navigation.route.Route
import routing.toAppRoute

internal class DerivedValueUpdater(
    private val sourceFlow: MutableState<NavBackStackEntry?>,
    private val targetFlow: MutableState<Route?>
) {
    suspend operator fun invoke() {
        // Only publish the route when it actually changed
        sourceFlow.value?.toAppRoute()
            ?.takeIf { it != targetFlow.value }?.let {
                it.toString().log()
                targetFlow.value = it
            }
    }
}
