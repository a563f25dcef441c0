/*
 * Groups shop products under a title and an icon string.
 */
package com.norvilio.shop.domain

data class NewBuySegmentData(
    val title: String,
    val icon: String,
    val products: List<ShopProduct>
)
