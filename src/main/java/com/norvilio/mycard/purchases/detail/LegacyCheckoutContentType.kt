package com.norvilio.mycard.purchases.detail

/** Maps a list index to the content type of the legacy checkout item at that position. */
class LegacyCheckoutContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException unless index is within the items list.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
