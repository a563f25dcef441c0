/*
 * Holds one immutable snapshot of the buy-card screen; the defaults describe an idle screen with
 * no products, segments or cart entries, and segment index 0 selected.
 */
package com.norvilio.shop.ui.buycard.ui

import com.norvilio.core.ProgressBarState
import com.norvilio.shop.domain.ShopProduct
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap

/**
 * As a data class whose collections are immutable, a changed state is built with copy, and two
 * snapshots with equal fields, including the same cart and flags, compare equal.
 */
data class BuyCardScreenDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val productsLoaded: Boolean = false,
    val title: String = "",
    val description: String = "",
    val info: String? = null,
    val segments: ImmutableList<String> = emptyList<String>().toImmutableList(),
    val selectedSegment: Int = 0,
    val productsForSegment: ImmutableList<ShopProduct> = emptyList<ShopProduct>().toImmutableList(),
    val cart: ImmutableMap<ShopProduct, Int> = emptyMap<ShopProduct, Int>().toImmutableMap(),
    val canAddAnother: ImmutableMap<ShopProduct, Boolean> = emptyMap<ShopProduct, Boolean>().toImmutableMap(),
    val showCartAdditionSuccessOverlay: Boolean = false,
    val showOverflowSnackbar: Boolean = false,
)
