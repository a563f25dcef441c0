/*
 * Bundles checkout item data with a list of session tokens.
 */
package com.norvilio.shop.domain

import com.norvilio.shop.network.dto.CheckoutItemData

data class CreateCheckoutItemsResult(
    val items: List<CheckoutItemData>,
    val sessionTokens : List<String>,
)
