/*
 * Logs the current logged-in flag, then syncs the navigation controller with the back stack entry
 * and main content state flows through the shared sync helper.
 */
package app.navigation3

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.selmenix.ui.syncFlows
import app.logger.log

internal class StateSyncRunner(
    private val stateFlow: MutableState<MainContentDataState>,
    private val holder: NavHostController,
    private val otherFlow: MutableState<NavBackStackEntry?>
) {
    suspend operator fun invoke() {
        stateFlow.value.isUserLoggedIn.toString().log()
        syncFlows(holder, otherFlow, stateFlow)
    }
}
