/*
 * Groups a title, description and list of overview items for the shop overview screen.
 */
package com.norvilio.shop.domain

import com.norvilio.shop.ui.overview.ui.ShopOverviewItem

data class ShopOverviewScreenData(
    val title: String,
    val description: String,
    val items: List<ShopOverviewItem>
)
