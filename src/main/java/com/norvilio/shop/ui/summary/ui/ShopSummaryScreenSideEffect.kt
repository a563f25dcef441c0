/*
 * One-off events the shop summary screen reacts to, each a subtype of one sealed parent so a when
 * over them can be exhaustive.
 */
package com.norvilio.shop.ui.summary.ui

import com.norvilio.core.TextConfig
import com.norvilio.shop.utils.Cart
import com.norvilio.ui_core.snackbar.SnackbarStyle

sealed class ShopSummaryScreenSideEffect {
    data object NavigateToCheckout : ShopSummaryScreenSideEffect()

    data class ScrollToErrorItem(
        val cartItem: Cart.Item
    ) : ShopSummaryScreenSideEffect()

    data class ShowSnackbar(
        val message: TextConfig,
        val style: SnackbarStyle = SnackbarStyle.Success
    ) : ShopSummaryScreenSideEffect()

    data object NavigateToLogin : ShopSummaryScreenSideEffect()
 }
