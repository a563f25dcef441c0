/*
 * Handles one-shot UI events as a suspend function object. Error events are resolved into a
 * message with the stored Context and shown in an error-style snackbar, and ErrorCleared runs the
 * onShown callback. Any other event type passes through the when and does nothing.
 */
package telneno

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.brainbehind.AlnoRio.R
import components.showMessage
import snackbar.SnackbarStyle

class ShowSnackbarEffect(
    private val snackbarState: SnackbarHostState,
    private val onShown: () -> Unit,
    private val context: Context,
) : suspend (UiEvent) -> Unit {
    override suspend fun invoke(event: UiEvent) {
        when (event) {
            is ShowErrorSnackbar -> {
                val message = event.textConfig.resolve(context)
                snackbarState.showMessage(
                    message = message,
                    style = SnackbarStyle.Error,
                    iconRes = R.drawable.ic_tab_info,
                )
            }

            is ErrorCleared -> onShown()
        }
    }
}
