/*
 * Holds one image's metadata as read from or written to serialized data; every field is nullable
 * and defaults to null, so the input may leave out any key.
 */
package excursions.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.excursions.network.dto.ExcursionImageDto")
data class ExcursionImageDto(
    val altText: String? = null,
    val copyright: String? = null,
    val id: String? = null,
    val url: String? = null,
    val thumbUrl1x: String? = null,
    val thumbUrl2x: String? = null,
    val cardUrl1x: String? = null,
    val cardUrl2x: String? = null,
    val mobileUrl: String? = null
)
