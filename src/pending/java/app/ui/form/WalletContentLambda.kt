/*
 * Composable body of the wallet screen: while loading it shows only a tagged loader; otherwise it
 * may show an error panel, keeps a remembered focus-clearing object tied to the processing flag,
 * and lays out ShopEditModalHost inside a ScreenContainer with the captured state, field and
 * callbacks.
 */
package app.ui.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import animation.AnimatedScope
import paymentsheet.ui.OnItemClick
import components.ErrorPanel
import content.ShopEditModalHost
import fields.FormField
import layout.ScreenContainer
import loading.ShowLoader
import locals.CompositionLocals

class WalletContentLambda(
    val state: WalletState,
    val onRetry: Function0<*>,
    val holder: FormField,
    val host: OnItemClick,
    val onLoaded: Function1<*, *>,
    val onError: Function1<*, *>,
    val onClose: Function0<*>,
    val onAmount: Function1<*, *>,
    val onCurrency: Function1<*, *>,
    val onMethod: Function1<*, *>,
    val onAddress: Function1<*, *>,
    val onConfirm: Function0<*>,
    val onCancel: Function0<*>,
    val onReload: Function0<*>,
) {

    @Composable
    operator fun invoke(scope: AnimatedScope, isLoading: Boolean) {
        if (isLoading) {
            ShowLoader(Modifier.testTag("wallet_screen_loader_tag"))
            // Returning here skips everything below, so no error panel, effect or edit host is
            // composed while loading.
            return
        }

        val unhandledError = state.errorMessage
        if (unhandledError != null) {
            // The panel is added alongside the content, not instead of it; the edit host below is
            // still composed when an error is present.
            ErrorPanel(unhandledError, onRetry)
        }

        val focusManager = CompositionLocals.focusController.current
        val showYesButton = state.isProcessing
        // remember keeps one ResetStateLambda until state or the focus controller changes, so
        // recompositions reuse the same instance.
        val onYesClick = remember(state, focusManager) { ResetStateLambda(state, focusManager) }
        LaunchedEffect(showYesButton, onYesClick)
        val requestFocus = onCancel
        val onCancelEdit = onReload
        val loadCountry = state
        val selectedField = holder
        val onStateChange = host
        val onYesStateChange = onLoaded
        val onNoStateChange = onError
        val onIconClick = onClose
        val onResetClick = onAmount
        val onSaveClick = onCurrency
        val onEditClick = onMethod
        val onCancelClick = onAddress
        val onShouldShowClearErrorClick = onConfirm

        // Arguments are positional: onCancel and onReload are passed last, after onConfirm, so
        // reordering them changes which slot of ShopEditModalHost receives each one.
        ScreenContainer(null) {
            ShopEditModalHost(
                loadCountry,
                selectedField,
                onStateChange,
                onYesStateChange,
                onNoStateChange,
                onIconClick,
                onResetClick,
                onSaveClick,
                onEditClick,
                onCancelClick,
                onShouldShowClearErrorClick,
                requestFocus,
                onCancelEdit
            )
        }
    }
}
