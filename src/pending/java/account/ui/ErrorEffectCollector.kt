/*
 * Handles one settings effect. An error effect resolves its text with the context and shows it in
 * the error snackbar with an info icon. A close effect calls the supplied callback.
 */
package account.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.snackbar.showSnackbar
import app.ui.fontstate.ErrorState
import com.brainbehind.AlnoRio.R

suspend fun ErrorEffectCollector(
    event: SettingsEffect,
    errorSnackbarState: SnackbarHostState,
    context: Context,
    onCloseEffect: () -> Unit
) {
    when (event) {
        is ShowErrorSnackbar -> {
            errorSnackbarState.showSnackbar(
                message = event.textConfig.resolve(context), state = ErrorState, icon = R.drawable.ic_tab_info
            )
        }

        is CloseEffect -> {
            onCloseEffect()
        }
    }
}
