/*
 * Turns each PreLoginEvent into a call. The three navigation events pass their email, optional
 * clientId and successDestination to the matching constructor callback. ShowErrorSnackbar is shown
 * directly through Snackbars, using snackbarHostState and context.
 */
package app.auth.event

import android.content.Context

import com.brainbehind.AlnoRio.R

import app.bottomsheet.SnackbarHostState
import app.navigation.route.BaseRoute
import messages.Snackbars
import snackbar.MessageType

class PreLoginEventEffect(
    val onMessage: (String, BaseRoute?) -> Unit,
    val onDialog: (String, String, BaseRoute?) -> Unit,
    val onSnackbar: (String, String?, BaseRoute?) -> Unit,
    val snackbarHostState: SnackbarHostState,
    val context: Context
) {
    suspend fun invoke(event: PreLoginEvent) {
        // NavigateToRegister passes null as the middle argument. A null title on ShowErrorSnackbar
        // stays null through the safe call, and any other event type throws
        // NoWhenBranchMatchedException.
        when (event) {
            is NavigateToLogin -> onMessage(event.email, event.successDestination)
            is NavigateToOtpLogin -> onDialog(event.email, event.clientId, event.successDestination)
            is NavigateToRegister -> onSnackbar(event.email, null, event.successDestination)
            is ShowErrorSnackbar -> Snackbars.show(snackbarHostState, event.title?.resolve(context), event.desc.resolve(context), MessageType.info, R.drawable.ic_tab_info)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
