package com.norvilio.navigation.navobjs

import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import com.norvilio.core.serializer.DateTimeSerializer

/**
 * Navigation Argument Model for passing shop product details
 */
@Serializable
data class ShopProductNavArg(
    val id: String,
    val title: String,
    val type: String,
    val images: List<String>,
    val priceId: String,
    val displayPrice: Double,
    val defaultPriceId: String,
    val defaultDisplayPrice: Double,
    val season: List<String>,
    val seasonText: String,
    val yearOfBirthFrom: Int?,
    val yearOfBirthTo: Int?,
    @Serializable(with = DateTimeSerializer::class)
    val validFrom: DateTime?,
    @Serializable(with = DateTimeSerializer::class)
    val validTo: DateTime?,
    @Serializable(with = DateTimeSerializer::class)
    val attachedProductValidFrom: DateTime?,
    @Serializable(with = DateTimeSerializer::class)
    val attachedProductValidTo: DateTime?,
    val digitalProductVersion: ShopProductNavArg?,
    val edition: String?,
    val hint: String,
    val productImageUrl: String
)
