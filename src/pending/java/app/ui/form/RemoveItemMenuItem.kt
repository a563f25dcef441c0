/*
 * Menu item built from a label and a fixed tag string; its text is that same label.
 */
package app.ui.form

import text.ActionEvent
import text.TextResource

data class RemoveItemMenuItem(
    val label: TextResource,
) : WalletMenuItem(label, "WALLET_MENU_REMOVE_ITEM_TAG", true) {

    override val text: ActionEvent
        get() = label

    override fun toString(): String = "RemoveItem(text=$label)"
}
