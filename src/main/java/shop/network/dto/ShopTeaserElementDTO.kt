/*
 * Teaser payload whose title, super-title and image each default to null when absent.
 */
package shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ShopTeaserElementDTO(
    val title: String? = null,
    val superTitle: String? = null,
    val image: ImageElementDTO? = null
)
