/*
 * Serializable shop content with optional title, text and page elements, each null when its key is
 * missing.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ShopContentDTO(
    val title: String? = null,
    val text: String? = null,
    val shopPages: List<ShopElementsDTO>? = null
)
