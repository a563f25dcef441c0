/*
 * Serializable pairing of an integer id with a picture that may be null.
 */
package card.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AlnoRioPictureWrapperDto(
    val id: Int,
    val image: AlnoRioPictureDto?,
)
