/*
 * Holds one card record as a kotlinx.serialization data class; its nullable properties accept an
 * explicit null value.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * Dates and status stay raw strings, and nothing in this class parses or checks them.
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
    val adultCardUpgradeAt: String?,
)
