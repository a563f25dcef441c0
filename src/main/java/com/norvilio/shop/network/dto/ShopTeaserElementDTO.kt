/*
 * Serializable teaser data; every field defaults to null when absent.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ShopTeaserElementDTO(
    val title: String? = null,
    val superTitle: String? = null,
    val image: ImageElementDTO? = null,
)
