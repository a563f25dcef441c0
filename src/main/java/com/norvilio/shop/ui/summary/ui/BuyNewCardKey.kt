/*
 * Gives each buy-new-card item a lazy-list key from its id, ignoring the index.
 */
package com.norvilio.shop.ui.summary.ui

import com.norvilio.shop.utils.Cart

object BuyNewCardKey : (Int, Cart.Item.BuyNewCard) -> Any {
    override fun invoke(index: Int, item: Cart.Item.BuyNewCard): Any = item.id
}
