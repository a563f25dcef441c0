/*
 * Turns an index-and-item key function into an index-only lookup over items.
 */
package com.norvilio.shop.ui.renewcard.ui

internal class ItemsIndexedKeyLambda<T>(
    private val key: (index: Int, item: T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
