/*
 * Returns null as the key for every item, whatever its type.
 */
package com.norvilio.mycard.purchases.list

class DefaultItemKeyFunction : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? = null
}
