package com.norvilio.shop.ui.summary.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import com.norvilio.shop.R
import com.norvilio.ui_core.components.AppToolbar

@Composable
private fun ShopSummaryToolbar(
    onBackClicked: () -> Unit,
    state: State<ShopSummaryScreenDataState>
) {
    val appbarTitle = stringResource(R.string.cart_nav_bar_title)
    // A positive count adds a suffix, so 3 items gives "Title (3)". Zero or a negative count shows
    // the bare title.
    val cartNumber =
        if (state.value.cartData.getCartItemsCount() > 0) " (${state.value.cartData.getCartItemsCount()})" else ""
    AppToolbar(
        title = "$appbarTitle$cartNumber",
        onNavigationClick = onBackClicked,
    )
}
