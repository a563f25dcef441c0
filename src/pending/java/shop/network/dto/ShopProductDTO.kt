package shop.network.dto

import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Properties without defaults must be present in the input even when nullable;
 * digitalProductVersion nests another product of this same shape.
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
    val validFrom: DateTime?,
    val validTo: DateTime?,
    val attachedProductValidFrom: DateTime?,
    val attachedProductValidTo: DateTime?,
    val digitalProductVersion: ShopProductDTO?,
    val edition: String?,
    val hint: String?
)
