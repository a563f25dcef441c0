/*
 * Holds the immutable state of the shop summary screen. Every field has a default, so a bare
 * constructor call gives an idle progress bar, an empty cart and product list, and a null promo
 * selection.
 */
package com.norvilio.shop.ui.summary.ui

import com.norvilio.core.ProgressBarState
import com.norvilio.shop.domain.PromoDataState
import com.norvilio.shop.domain.PromoSelectionState
import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.utils.Cart

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ShopSummaryScreenDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val cartData: Cart.Data = Cart.Data(),
    val additionalProducts: ImmutableList<ShopProduct> = persistentListOf(),
    val promoDataState: PromoDataState = PromoDataState(),
    val promoSelectionState: PromoSelectionState? = null,
)
