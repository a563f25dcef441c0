/*
 * Serializable shop content whose title, text and page list all default to null.
 */
package shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ShopContentDTO(
    val title: String? = null,
    val text: String? = null,
    val shopPages: List<ShopElementsDTO>? = null
)
