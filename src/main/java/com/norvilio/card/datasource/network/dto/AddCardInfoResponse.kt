/*
 * Describes a serializable card record (number, status, ticket validity dates, person, bonus
 * points, QR code, savings) that also extends ApiErrorWrapperDto.
 */
package com.norvilio.card.datasource.network.dto

import com.norvilio.core.entities.dto.ApiErrorWrapperDto
import kotlinx.serialization.Serializable

/**
 * Every property is nullable without a default, so a JSON null decodes cleanly and callers must
 * null-check each field before use.
 */
@Serializable
data class AddCardInfoResponse(
	val id: Int?,
	val cardNumber: Long?,
	val status: String?,
	val ticketName: String?,
	val validFrom: String?,
	val validTo: String?,
	val person: PersonDto?,
	val ageGroup: String?,
	val bonusPoints: Int?,
	val myCardDeepLink: String?,
	val qrCode: String?,
	val isPrimary: Boolean?,
	val savings: Double?,
) : ApiErrorWrapperDto()
