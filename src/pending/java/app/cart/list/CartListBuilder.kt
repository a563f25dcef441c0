/*
 * Acts as one of two lambdas, picked by the constructor that built it. Kind 0 fills a lazy list
 * scope with one row per entry of cartState.items, each drawn by PurchaseListItemRenderer with
 * onSelected. Kind 1 takes a string and gives onSelected a DownloadPurchaseReceipt built from
 * cartState and that string.
 */
package app.cart.list

import app.card.model.CardFormState
import app.card.ui.PurchaseListItemRenderer
import app.purchases.DownloadPurchaseReceipt
import app.ui.lazy.ScopeBuilder
import common.BackEvent
import composition.ComposableBlock

class CartListBuilder : (Any?) -> Any? {

    val kind: Int
    val onSelected: (DownloadPurchaseReceipt) -> Unit
    val cartState: CardFormState

    /**
     * Parameter order alone sets the kind: callback first gives kind 1, state first gives kind 0.
     */
    constructor(onSelected: (DownloadPurchaseReceipt) -> Unit, cartState: CardFormState) {
        kind = 1
        this.onSelected = onSelected
        this.cartState = cartState
    }

    constructor(cartState: CardFormState, onSelected: (DownloadPurchaseReceipt) -> Unit) {
        kind = 0
        this.cartState = cartState
        this.onSelected = onSelected
    }


    override operator fun invoke(obj: Any?): Any? {
        when (this.kind) {
            0 -> {
                // One lazy row per cart item
                val scope = obj as ScopeBuilder
                val items = cartState.items
                val count = items.size
                scope.addItems(count, null, BackEvent(7, CartItemKey.instance, items), ComposableBlock(true, -632812321, PurchaseListItemRenderer(items, 5, onSelected)))
                return Unit
            }
            else -> {
                val s = obj as String
                onSelected.invoke(DownloadPurchaseReceipt(cartState, s))
                return Unit
            }
        }
    }

}
