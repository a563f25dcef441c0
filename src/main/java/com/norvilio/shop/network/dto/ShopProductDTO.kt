/*
 * Models a shop product for kotlinx.serialization; its four DateTime fields are read and written
 * through DateTimeSerializer, and digitalProductVersion nests another product of the same shape.
 */
package com.norvilio.shop.network.dto

import com.norvilio.core.serializer.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * No property has a default value, so by default kotlinx.serialization rejects input that omits
 * any key, nullable ones included; a nullable field only accepts an explicit null.
 */
@Serializable
data class ShopProductDTO(
    val id: String,
    val title: String,
    val type: String,
    val images: List<String>,
    val priceId: String,
    val displayPrice: Double?,
    val defaultPriceId: String,
    val defaultDisplayPrice: Double?,
    val season: List<String>,
    val seasonText: String?,
    val yearOfBirthFrom: Int?,
    val yearOfBirthTo: Int?,
    @Serializable(DateTimeSerializer::class)
    val validFrom: DateTime?,
    @Serializable(DateTimeSerializer::class)
    val validTo: DateTime?,
    @Serializable(DateTimeSerializer::class)
    val attachedProductValidFrom: DateTime?,
    @Serializable(DateTimeSerializer::class)
    val attachedProductValidTo: DateTime?,
    val digitalProductVersion: ShopProductDTO?,
    val edition: String?,
    val hint: String?,
)
