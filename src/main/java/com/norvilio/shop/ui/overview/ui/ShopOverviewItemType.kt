/*
 * Lists the shop overview item kinds, each tied to a fixed path string that fromString maps back
 * to its kind.
 */
package com.norvilio.shop.ui.overview.ui

enum class ShopOverviewItemType(val stringValue: String) {
    BUY("shop/card-kaufen"),
    EXTEND("shop/card-verlaengern"),
    GIFT("shop/gutscheine"),
    USE_GIFT("shop/gutscheine-einloesen");

    companion object {
        /**
         * Needs an exact, case-sensitive match and returns null when no entry's string equals the
         * value.
         */
        fun fromString(value: String): ShopOverviewItemType? = entries.firstOrNull { it.stringValue == value }
    }
}
