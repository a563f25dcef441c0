/*
 * Turns an index into a key by passing it, together with items[index], to key.
 */
package com.norvilio.shop.ui.summary.ui

class IndexedItemKey(
    private val key: ((Int, Any?) -> Any),
    private val items: List<Any?>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
