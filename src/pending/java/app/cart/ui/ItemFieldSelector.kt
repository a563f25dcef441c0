/*
 * Returns the id of a list item, reading it as a BuyNewCard for kind 0 and as an ExtendCard for
 * any other kind; the index argument is ignored.
 */
package app.cart.ui

import app.items.BuyNewCard
import app.items.ExtendCard

class ItemFieldSelector(private val kind: Int) : Function2<Int, Any, Any> {
    override fun invoke(p1: Int, p2: Any): Any {
        when (kind) {
            0 -> {
                val item = p2 as BuyNewCard
                return item.id
            }
            else -> {
                val item = p2 as ExtendCard
                return item.id
            }
        }
    }

    companion object {
        val productLookup = ItemFieldSelector(0)
        val renewalLookup = ItemFieldSelector(1)
    }
}
