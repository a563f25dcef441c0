/*
 * Runs as a suspend block on a coroutine scope; each run checks the processing flag once and does
 * nothing when it is false.
 */
package app.ui.form

import focus.FocusController
import kotlinx.coroutines.CoroutineScope

/** Clears focus while the wallet is processing. */
class ResetStateLambda(
    val state: WalletState,
    val controller: FocusController,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (state.isProcessing) {
            controller.clearFocus()
        }
    }
}
