/*
 * Supplies key functions for lazy list items. Each instance casts an item to one fixed cart item
 * type, chosen by its kind, and returns that item's identifier as the key.
 */
package app.cart2

import app.items.BuyGiftcardItem
import app.items.BuyNewCard
import app.items.ExtendCard

class CartItemKeySelector(
    private val kind: Int
) : Function2<Int, Any, Any> {

    /**
     * The index is ignored. An item that is not of this kind's type fails the cast with
     * ClassCastException.
     */
    override operator fun invoke(index: Int, item: Any): Any {
        return when (kind) {
            0 -> {
                item as BuyNewCard
                item.id
            }
            1 -> {
                item as ExtendCard
                item.id
            }
            else -> {
                item as BuyGiftcardItem
                item.itemId
            }
        }
    }

    companion object {
        val cartDiscountKey = CartItemKeySelector(kind = 0)

        val cartProductKey = CartItemKeySelector(kind = 1)

        val cartExtraKey = CartItemKeySelector(kind = 2)
    }
}
