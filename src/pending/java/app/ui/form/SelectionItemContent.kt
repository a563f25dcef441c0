/*
 * Composable that draws the selected payment item as a collapsed wallet row, disabled whenever the
 * button state reports blocking.
 */
package app.ui.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import components.CollapsedWalletRow
import details.PaymentDetailsItem
import account.ui.EventDispatcher

class SelectionItemContent(
    val state: WalletState,
    val title: String,
    val width: Float,
    val onSelected: Function1<*, *>,
) {

    @Composable
    operator fun invoke(selectedItem: PaymentDetailsItem) {
        val enabled = !state.buttonState().isBlocking()
        // Keyed on onSelected, so the dispatcher is rebuilt only when that callback changes.
        val onSelect = remember(onSelected) {
            EventDispatcher(19, onSelected)
        }
        CollapsedWalletRow(selectedItem, enabled, title, width, onSelect)
    }
}
