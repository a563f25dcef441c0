package com.norvilio.shop.ui.buycard.components

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * ImmutableList lets Compose treat this class as stable.
 */
data class CartOverlayData(
    val expandableItems: ImmutableList<CartOverlayEntry> = emptyList<CartOverlayEntry>().toImmutableList(),
    val forcedExpanded: Boolean = false
)

/** Sample overlay data for the previews: two card rows, a separator and the VAT row. */
internal val MOCK_CART_OVERLAY_DATA = CartOverlayData(
    expandableItems = listOf(
        CartOverlayEntry.Data(count = 2, desc = "Card", itemPrice = 79.0),
        CartOverlayEntry.Separator,
        CartOverlayEntry.Data(count = 1, desc = "Card renewal", itemPrice = 69.0),
        CartOverlayEntry.Ust(ust = 11.5),
    ).toImmutableList()
)
