/*
 * Serializable verification response with nullable type and data fields, extending
 * ApiErrorWrapperDto.
 */
package com.norvilio.card.datasource.network.dto

import com.norvilio.core.entities.dto.ApiErrorWrapperDto
import kotlinx.serialization.Serializable

@Serializable
data class VerifyCardResponseDTO(
    val type: String?,
    val data: VerifyCardDataDTO?,
) : ApiErrorWrapperDto()
