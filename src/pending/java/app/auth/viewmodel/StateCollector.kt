/*
 * Dispatches each navigation event either to one of three caller-supplied callbacks or to an error
 * snackbar. Callers invoke an instance like a suspending function, once per event.
 */
package app.auth.viewmodel

import android.content.Context
import app.bottomsheet.SnackbarHostState
import com.brainbehind.AlnoRio.R
import app.navigation.route.BaseRoute
import snackbar.showSnackbar
import style.SnackbarStyle

class NavigationEventCollector(
    private val onImage: (BaseRoute) -> Unit,
    private val onText: (String) -> Unit,
    private val onPair: (String, String, BaseRoute) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) {

    /**
     * Login success passes its destination to onImage, password reset passes the email to onText,
     * and the OTP screen passes email, client id and destination to onPair.
     */
    suspend operator fun invoke(input: NavigationEvent) {
        when (val navigationEvent = input) {
            is NavigationEvent.NavigateToLoginSuccess ->
                onImage(navigationEvent.successDestination)

            is NavigationEvent.NavigateToResetPassword ->
                onText(navigationEvent.email)

            is NavigationEvent.NavigateToOtpScreen ->
                onPair(
                    navigationEvent.email,
                    navigationEvent.clientId,
                    navigationEvent.successDestination
                )

            is NavigationEvent.ShowErrorSnackbar -> {
                // The title is optional, so a null title stays null instead of being resolved with
                // the context.
                val title = navigationEvent.title?.getText(context)
                // The description is required, so it is always resolved to text.
                val description = navigationEvent.desc.getText(context)

                // Error style and info icon are fixed, so only the title and description differ
                // between events.
                snackbarHostState.showSnackbar(
                    title = title,
                    description = description,
                    snackbarStyle = SnackbarStyle.Error,
                    icon = R.drawable.ic_tab_info
                )
            }
        }
    }
}
