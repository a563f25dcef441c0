/*
 * Serializable image holder whose url defaults to null, so JSON without a url key still decodes.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ImageElementDTO(
    val url: String? = null,
)
