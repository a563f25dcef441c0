/*
 * Shows a status snackbar for a screen effect: OtpRegisterRequest appears as an error with an info
 * icon and ShowMessage as a success with a check icon, each message resolved against the given
 * context.
 */
package app.card.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.ui.fontstate.ErrorState
import app.ui.fontstate.SuccessState
import app.ui.showStatusSnackbar
import com.brainbehind.AlnoRio.R

suspend fun IconMessageEffect(
    effect: ExitSpacing,
    snackbarHostState: SnackbarHostState,
    context: Context,
    retry: () -> Unit,
) {
    when (effect) {
        is OtpRegisterRequest ->
            snackbarHostState.showStatusSnackbar(
                effect.message.asString(context),
                ErrorState,
                R.drawable.ic_tab_info,
            )
        is ShowMessage ->
            snackbarHostState.showStatusSnackbar(
                effect.message.asString(context),
                SuccessState,
                R.drawable.ic_check_circle,
            )
    }
}
