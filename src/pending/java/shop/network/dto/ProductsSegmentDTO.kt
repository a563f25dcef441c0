/*
 * Serializable segment whose title, icon and product list all default to null, so decoding accepts
 * any of them being absent.
 */
package shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ProductsSegmentDTO(
    val title: String? = null,
    val icon: String? = null,
    val products: List<ShopProductDTO>? = null
)
