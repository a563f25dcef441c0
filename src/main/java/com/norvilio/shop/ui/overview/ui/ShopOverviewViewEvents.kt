/*
 * Events the shop overview view can send; there is one, a refresh request.
 */
package com.norvilio.shop.ui.overview.ui

sealed class ShopOverviewViewEvents {
    data object RefreshShopOverviewItems : ShopOverviewViewEvents()
}
