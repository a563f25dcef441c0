/*
 * Navigates to the welcome screen when the state flag is set; single top stops repeated calls from
 * stacking a second welcome entry.
 */
package app.navigation3

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.navigation.route.Welcome

internal class FlagGatedSender(
    private val sender: NavHostController,
    private val stateFlow: MutableState<MainContentDataState>
) {
    suspend operator fun invoke() {
        if (stateFlow.value.showWelcomeScreen) {
            sender.navigate(Welcome) {
                launchSingleTop = true
            }
        }
    }
}
