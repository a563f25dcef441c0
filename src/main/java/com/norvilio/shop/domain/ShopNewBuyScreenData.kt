/*
 * Groups the title, description, optional info text and segments for the new-buy screen.
 */
package com.norvilio.shop.domain

data class ShopNewBuyScreenData(
    val title: String,
    val description: String,
    val info: String?,
    val segments: List<NewBuySegmentData>
)
