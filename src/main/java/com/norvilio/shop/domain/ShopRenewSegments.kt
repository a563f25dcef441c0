/*
 * Groups shop products into separate adult and youth lists for renewal.
 */
package com.norvilio.shop.domain

data class ShopRenewSegments(
    val adults: List<ShopProduct>,
    val youth: List<ShopProduct>
)
