/*
 * Wraps a ShopProduct as a screen action whose equality and hash come only from that product, so
 * equal products give equal actions.
 */
package app.voucher

import app.checkout.ShopProduct

class RemoveCard(val item: ShopProduct) : ScreenAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveCard) return false

        return item == other.item
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "RemoveCard(" +
            "item=$item" +
            ")"
    }
}
