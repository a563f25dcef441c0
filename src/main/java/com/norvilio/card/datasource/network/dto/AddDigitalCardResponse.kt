/*
 * Serializable response extending ApiErrorWrapperDto; both fields are nullable, so callers must
 * handle either being absent.
 */
package com.norvilio.card.datasource.network.dto

import com.norvilio.core.entities.dto.ApiErrorWrapperDto
import kotlinx.serialization.Serializable

@Serializable
data class AddDigitalCardResponse(
    val assigned: Boolean?,
    val cardNumbers: List<Long>?
): ApiErrorWrapperDto()
