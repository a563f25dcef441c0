/*
 * Serializable shop page element with optional uri, texts, teaser and product segments, each null
 * when its key is absent.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ShopElementsDTO(
    val uri: String? = null,
    val title: String? = null,
    val text: String? = null,
    val info: String? = null,
    val teaser: ShopTeaserElementDTO? = null,
    val products: List<ProductsSegmentDTO>? = null
)
