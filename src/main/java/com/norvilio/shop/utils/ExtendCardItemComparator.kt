/*
 * Orders extension items by reducing each to its card and product and delegating to
 * RenewDataComparator; a null item becomes a null pair, so that comparator decides null ordering.
 */
package com.norvilio.shop.utils

class ExtendCardItemComparator : Comparator<Cart.Item.ExtendCard> {
    private val comparator = RenewDataComparator()
    override fun compare(o1: Cart.Item.ExtendCard?, o2: Cart.Item.ExtendCard?): Int {
        val renewData1 = createRenewPair(o1)
        val renewData2 = createRenewPair(o2)
        return comparator.compare(renewData1, renewData2)
    }

    private fun createRenewPair(item: Cart.Item.ExtendCard?) =
        item?.let {
            RenewData(
                card = item.card,
                product = item.product,
            )
        }
}
