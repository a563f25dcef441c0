/*
 * Names the keys of the summary list's fixed rows as constants, so the list and its rows use one
 * spelling.
 */
package com.norvilio.shop.ui.summary.ui

/**
 * Keys of the summary list's fixed rows. They must not match a cart item id, since LazyColumn
 * throws on a key used twice.
 */
object ShopSummaryScreenComponentKeys {
    const val SCREEN_HEAD_COMPONENT = "ScreenHead"
    const val SCREEN_NEW_CARD_HEADER_COMPONENT = "NewCardHeader"
    const val SCREEN_EXTENSION_HEADER_COMPONENT = "ExtensionHeader"
    const val SCREEN_PRODUCT_COMPONENT = "Product"
}
