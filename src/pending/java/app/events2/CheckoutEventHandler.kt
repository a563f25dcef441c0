/*
 * Maps each checkout event to its UI effect: closing the screen, navigating with the event's id,
 * or showing an error-styled snackbar built from the caller's title and subtitle.
 */
package app.events2

import app.bottomsheet.SnackbarHostState
import app.ui.fontstate.MessageActionStyle
import app.ui.snackbar.showMessage
import com.brainbehind.AlnoRio.R

suspend inline fun handleCheckoutEvent(
    event: CheckoutEvent,
    dismiss: () -> Unit,
    navigate: (String) -> Unit,
    snackbarHostState: SnackbarHostState,
    title: String,
    subtitle: String,
) {
    when (event) {
        DismissEvent -> {
            dismiss()
        }

        is NavigateWebCheckout -> {
            // The id goes to navigate unchanged.
            navigate(event.id)
        }

        ProgressDone -> {
            snackbarHostState.showMessage(title, subtitle, MessageActionStyle.ERROR, R.drawable.ic_info)
        }
    }
}
