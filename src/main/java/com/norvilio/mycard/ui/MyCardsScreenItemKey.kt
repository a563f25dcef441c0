/*
 * Turns a two-argument key function into a lookup that needs only the item's index.
 */
package com.norvilio.mycard.ui

class MyCardsScreenItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
