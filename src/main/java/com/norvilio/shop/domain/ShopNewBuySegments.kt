/*
 * Splits shop products into two lists, one for adults and one for youth.
 */
package com.norvilio.shop.domain

data class ShopNewBuySegments(
    val adults: List<ShopProduct>,
    val youth: List<ShopProduct>
)
