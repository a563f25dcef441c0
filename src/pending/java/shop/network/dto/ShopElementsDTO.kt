/*
 * Groups the optional parts of a shop page (texts, teaser, product segments and voucher design
 * groups) into one serializable network record.
 */
package shop.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the input decode as null instead of
 * failing.
 */
@Serializable
@SerialName("com.norvilio.shop.network.dto.ShopElementsDTO")
data class ShopElementsDTO(
    val uri: String? = null,

    val title: String? = null,

    val text: String? = null,

    val info: String? = null,

    val teaser: ShopTeaserElementDTO? = null,

    val products: List<ProductsSegmentDTO>? = null,

    val voucherDesignGroups: List<VoucherDesignGroupDTO>? = null
)
