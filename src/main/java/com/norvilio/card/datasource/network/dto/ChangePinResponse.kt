/*
 * Serializable data class holding a card's status, ticket, holder, bonus points, deep link and QR
 * code, extending ApiErrorWrapperDto.
 */
package com.norvilio.card.datasource.network.dto

import com.norvilio.core.entities.dto.ApiErrorWrapperDto
import kotlinx.serialization.Serializable

/**
 * Only validFrom and validTo have defaults, so only they may be missing when decoding.
 */
@Serializable
data class ChangePinResponse(
    val cardId: String,
    val status: String,
    val ticketName: String,
    val validFrom: String? = null,
    val validTo: String? = null,
    val person: PersonDto,
    val ageGroup: String,
    val bonusPoints: Int,
    val myCardDeepLink: String,
    val qrCode: String,
) : ApiErrorWrapperDto()
