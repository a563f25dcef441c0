/*
 * Holds one card's state as a single immutable value; validFrom, validTo and adultCardUpgradeAt
 * stay unparsed strings, and may be null.
 */
package com.norvilio.navigation.navobjs

import kotlinx.serialization.Serializable

/**
 * The generated serializer also needs PersonNavArg, AgeGroupNavArg and PendingCardInviteNavArg to
 * be serializable.
 */
@Serializable
data class AlnoRioNavArg(
    val id: Int,
    val cardNumber: Long,
    val order: Int,
    val status: String,
    val ticketName: String,
    val validFrom: String?,
    val validTo: String?,
    val person: PersonNavArg?,
    val ageGroup: AgeGroupNavArg,
    val qrCode: String,
    val isRegistered: Boolean,
    val savings: Double,
    val visited: Int,
    val pendingInvite: PendingCardInviteNavArg?,
    val image: String?,
    val adultCardUpgradeAt: String?,
)
