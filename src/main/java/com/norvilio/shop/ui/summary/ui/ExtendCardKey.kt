/*
 * Gives each extend-card item a lazy-list key from its id, ignoring the index.
 */
package com.norvilio.shop.ui.summary.ui

import com.norvilio.shop.utils.Cart

object ExtendCardKey : (Int, Cart.Item.ExtendCard) -> Any {
    override fun invoke(index: Int, item: Cart.Item.ExtendCard): Any = item.id
}
