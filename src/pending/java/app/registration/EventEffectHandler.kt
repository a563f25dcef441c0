/*
 * Reacts to one-off form events. An error event is shown as a snackbar with its text resolved
 * through the context, error styling and an info icon, while an OTP digit input calls onDone.
 */
package app.registration

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.ui.fontstate.ErrorState
import com.brainbehind.AlnoRio.R

internal class EventEffectHandler(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val onDone: () -> Unit
) {
    suspend fun handle(event: FormEvent) {
        when (event) {
            is ShowErrorSnackbar -> {
                snackbarHostState.showSnackbar(
                    text = event.textConfig.resolve(context),
                    fontState = ErrorState,
                    localDrawableResourceId = R.drawable.ic_tab_info
                )
                return
            }

            is OtpDigitInput -> onDone()
        }
    }
}
