/*
 * Turns a per-purchase content-type function into an index-based one by reading items at that
 * index.
 */
package com.norvilio.mycard.purchases.list

import com.norvilio.card.datasource.domain.Purchase

class ItemContentTypeFunction(
    private val contentType: (purchase: Purchase) -> Any?,
    private val items: List<Purchase>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
