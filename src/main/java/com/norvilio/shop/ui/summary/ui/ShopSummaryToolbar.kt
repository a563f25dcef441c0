/*
 * Builds the cart toolbar, titled with the cart string resource plus the item count in
 * parentheses.
 */
package com.norvilio.shop.ui.summary.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norvilio.shop.R
import com.norvilio.ui_core.components.AppToolbar

@Composable
fun ShopSummaryToolbar(
    onBackClicked: () -> Unit,
    state: ShopSummaryScreenDataState
) {
    val appbarTitle = stringResource(R.string.cart_nav_bar_title)
    val cartNumber =
        if (state.cartData.getCartItemsCount() > 0) " (${state.cartData.getCartItemsCount()})" else ""
    AppToolbar(
        title = "$appbarTitle$cartNumber",
        onBackButtonClicked = onBackClicked,
    )
}
