package com.norvilio.mycard.purchases.detail

// Default key selector for lazy items: no explicit key
object NullItemKey : (Any?) -> Nothing? {

    /**
     * A null key makes the lazy list fall back to keying items by position.
     */
    override fun invoke(item: Any?): Nothing? = null
}
