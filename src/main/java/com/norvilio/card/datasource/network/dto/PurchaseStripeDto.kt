/*
 * Serializes one purchase as a PurchaseDto with the Stripe item payload; the Joda date needs
 * DateTimeSerializer, since kotlinx has none built in.
 */
package com.norvilio.card.datasource.network.dto

import com.norvilio.core.serializer.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class PurchaseStripeDto(
    @Serializable(with = DateTimeSerializer::class) override val date: DateTime,
    override val data: PurchaseItemDataStripeDto
) : PurchaseDto
