/*
 * Serializable holder for one picture's image data, kept in the string field base64.
 */
package card.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AlnoRioPictureDto(
    val base64: String,
)
