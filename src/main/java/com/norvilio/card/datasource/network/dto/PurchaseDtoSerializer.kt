package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * A non-object element fails in jsonObject; a missing or null "type" decodes as Stripe.
 */
internal object PurchaseDtoSerializer : JsonContentPolymorphicSerializer<PurchaseDto>(PurchaseDto::class) {
    // Purchases marked with type "legacy" use the legacy format; anything else is treated as a Stripe purchase.
    override fun selectDeserializer(element: JsonElement) = when (element.jsonObject["type"]?.jsonPrimitive?.content) {
        "legacy" -> PurchaseLegacyDto.serializer()
        else -> PurchaseStripeDto.serializer()
    }
}
