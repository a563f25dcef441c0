/*
 * Dated purchase; PurchaseDtoSerializer picks its concrete legacy or Stripe form from the JSON
 * type field.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable(with = PurchaseDtoSerializer::class)
sealed interface PurchaseDto {
    val date: DateTime
    val data: PurchaseItemData
}
