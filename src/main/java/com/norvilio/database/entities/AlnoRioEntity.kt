/*
 * Stores one card per row, keyed by entryId, with the person and pending-invite data flattened
 * into prefixed columns. The companion's withOrder builds a new card that differs only in its
 * order value.
 */
package com.norvilio.database.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The prefixes keep embedded columns apart; without "pending_invite_", the invite's entryId would
 * clash with the card's own entryId column.
 */
@Entity(tableName = "card")
data class AlnoRioEntity(
    @PrimaryKey val entryId: Int,
    val cardNumber: Long,
    val order: Int,
    val status: String,
    val ticketName: String,
    val validFrom: String?,
    val validTo: String?,
    @Embedded(prefix = "person_") val person: PersonEntity?,
    val ageGroup: String,
    val qrCode: String,
    val image: String?,
    val isRegistered: Boolean,
    val savings: Double,
    val visited: Int,
    @Embedded(prefix = "pending_invite_") val pendingInvite: PendingCardInviteEntity?,
    val adultCardUpgradeAt: String?,
) {
    /**
     * A constructor field added later must also be passed in withOrder; otherwise a defaulted
     * field would silently reset in the copy.
     */
    companion object {
        // Returns a copy of the card with only the order changed.
        @JvmStatic
        fun withOrder(e: AlnoRioEntity, order: Int): AlnoRioEntity =
            AlnoRioEntity(
                entryId = e.entryId,
                cardNumber = e.cardNumber,
                order = order,
                status = e.status,
                ticketName = e.ticketName,
                validFrom = e.validFrom,
                validTo = e.validTo,
                person = e.person,
                ageGroup = e.ageGroup,
                qrCode = e.qrCode,
                image = e.image,
                isRegistered = e.isRegistered,
                savings = e.savings,
                visited = e.visited,
                pendingInvite = e.pendingInvite,
                adultCardUpgradeAt = e.adultCardUpgradeAt
            )
    }
}
