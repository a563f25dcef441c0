/*
 * Holds the title and description text for a renewal screen.
 */
package com.norvilio.shop.domain

data class ShopRenewScreenData(
    val title: String,
    val description: String
)
