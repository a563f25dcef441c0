/*
 * Runs as a suspend block during the primary-field stage. It clears focus and hides the software
 * keyboard when the primary field holds an error. In any other stage, or with no error, it does
 * nothing.
 */
package app.financial

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.verification.ui.InputStage
import kotlinx.coroutines.CoroutineScope

internal class PrimaryFieldSubmitter(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val stateHolder: MutableState<FinancialUiState>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The state is read once at call time, so later changes are not seen by this call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val state = stateHolder.value
        if (state.inputStage == InputStage.InputtingPrimaryField) {
            val error = state.primaryFieldError
            if (error != null) {
                // Drop focus and hide the keyboard while the primary field is in error.
                focusManager.clearFocus(true)
                val handle = keyboardController
                if (handle != null) {
                    handle.hide()
                }
            }
        }
    }
}
