/*
 * Holds an optional image URL, which is null when the key is absent.
 */
package shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ImageElementDTO(
    val url: String? = null
)
