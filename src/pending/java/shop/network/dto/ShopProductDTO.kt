/*
 * Shop product record for the network layer. Its four validity timestamps are read and written
 * through DateTimeSerializer as Joda DateTime values. digitalProductVersion nests another product
 * of the same shape.
 */
package shop.network.dto

import app.serialization.dates.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * None of the nullable fields has a default, so under default Json settings each key must be
 * present in the input, even when its value is null.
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
    val hint: String?
)
