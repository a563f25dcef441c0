/*
 * One shop overview entry: display texts, an image URL and its kind.
 */
package com.norvilio.shop.ui.overview.ui

data class ShopOverviewItem(val title: String, val action: String, val imageUrl: String, val type: ShopOverviewItemType)
