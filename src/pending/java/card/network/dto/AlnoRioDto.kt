/*
 * Serializable card record; id, number, status, age group, registration flag and QR code are
 * non-null, while person, savings, visits, pending invite and ticket fields may be null.
 */
package card.network.dto

import kotlinx.serialization.Serializable

/**
 * Validity and upgrade dates are kept as raw strings, not parsed into date types.
 */
@Serializable
data class AlnoRioDto(
	val id: Int,
	val cardNumber: Long,
	val status: String,
	val ticketName: String?,
	val validFrom: String?,
	val validTo: String?,
	val person: PersonDto?,
	val ageGroup: String,
	val isRegistered: Boolean,
	val qrCode: String,
	val savings: Double?,
	val visited: Int?,
	val pendingInvite: PendingInviteDto?,
	val adultCardUpgradeAt: String?
)
