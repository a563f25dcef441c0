package com.norvilio.mycard.purchases.detail

/** Maps a list index to the key of the legacy checkout item at that position. */
class LegacyCheckoutKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException unless index is within the items list.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
