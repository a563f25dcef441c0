package com.norvilio.mycard.purchases.detail

/** Default content type lookup: every item has no content type. */
object NoContentType : (Any) -> Any? {
    /**
     * Returns null for every item, the lazy list's default content type.
     */
    override fun invoke(item: Any): Any? = null
}
