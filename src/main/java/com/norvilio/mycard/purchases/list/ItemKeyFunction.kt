/*
 * Turns a per-purchase key function into an index-based one by reading items at that index.
 */
package com.norvilio.mycard.purchases.list

import com.norvilio.card.datasource.domain.Purchase

class ItemKeyFunction(
    private val key: (purchase: Purchase) -> Any,
    private val items: List<Purchase>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
