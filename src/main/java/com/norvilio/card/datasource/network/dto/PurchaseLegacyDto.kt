/*
 * Serializes one purchase as a PurchaseDto: the Joda date goes through DateTimeSerializer, and
 * data carries the legacy item payload.
 */
package com.norvilio.card.datasource.network.dto

import com.norvilio.core.serializer.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class PurchaseLegacyDto(
    @Serializable(with = DateTimeSerializer::class) override val date: DateTime,
    override val data: PurchaseItemDataLegacyDto
) : PurchaseDto
