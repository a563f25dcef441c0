/*
 * Serializable reply holding a nullable type string and a nullable VerifyCardDataDto, and
 * subclassing ApiErrorWrapperDto.
 */
package card.network.dto

import com.norvilio.core.entities.dto.ApiErrorWrapperDto
import kotlinx.serialization.Serializable

@Serializable
data class VerifyCardResponseDTO(
    val type: String?,
    val data: VerifyCardDataDto?,
) : ApiErrorWrapperDto()
