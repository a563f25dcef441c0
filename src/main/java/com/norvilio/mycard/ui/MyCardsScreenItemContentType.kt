package com.norvilio.mycard.ui

/**
 * Every valid index maps to the same null content type.
 */
class MyCardsScreenItemContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    // Items have no content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
