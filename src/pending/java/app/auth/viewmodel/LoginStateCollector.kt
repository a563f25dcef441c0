/*
 * Turns each navigation event from the view model into a screen callback or a snackbar; as a
 * suspend function type it is called for each event collected in LoginScreen.
 */
package app.auth.viewmodel

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import app.navigation.route.BaseRoute

class StateCollector(
    private val onNavigateToLoginSuccess: (BaseRoute?) -> Unit,
    private val onNavigateToResetPassword: (String) -> Unit,
    private val onNavigateToOtpScreen: (String, String, BaseRoute?) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : suspend (NavigationEvent) -> Unit {
    override suspend fun invoke(value: NavigationEvent) {
        when (value) {
            is NavigateToLoginSuccess -> onNavigateToLoginSuccess(value.successDestination)
            is NavigateToResetPassword -> onNavigateToResetPassword(value.email)
            is NavigateToOtpScreen -> onNavigateToOtpScreen(value.email, value.clientId, value.successDestination)
            is ShowErrorSnackbar -> {
                // The title wins when present, though desc is resolved anyway. showSnackbar
                // suspends until the short snackbar is dismissed or times out, so the next event
                // waits.
                val title = value.title?.let { context.getString(it.resId) }
                val desc = value.desc.asString(context)
                snackbarHostState.showSnackbar(
                    message = title ?: desc,
                    duration = SnackbarDuration.Short
                )
            }
        }
    }
}
