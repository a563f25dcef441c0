package com.norvilio.mycard.purchases.detail

/** Maps a list index to the content type of the checkout item at that position. */
class PurchaseCheckoutContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException unless index is within the items list.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
