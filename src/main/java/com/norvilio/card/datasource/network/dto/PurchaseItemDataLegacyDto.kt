/*
 * Legacy-format purchase item data: a serializable list of legacy checkout items.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseItemDataLegacyDto(val items: List<LegacyPurchaseCheckoutItemDto>) : PurchaseItemData
