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
