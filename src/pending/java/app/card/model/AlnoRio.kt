package app.card.model

import android.graphics.Bitmap
import lambdas.Util

data class AlnoRio(
    val id: Int,
    val cardNumber: Long,
    val order: Int,
    val status: CardStatus,
    val ticketName: String,
    val validFrom: String?,
    val validTo: String?,
    val person: CardDetails?,
    val ageGroup: AgeGroup,
    val qrCode: String,
    val isRegistered: Boolean,
    val savings: Double,
    val visited: Int,
    val pendingInvite: PendingCardInvite?,
    val image: String?,
    val compressedBitmap: Bitmap?,
    val adultCardUpgradeAt: String?
) {
    /**
     * Returns null when there is no person.
     */
    fun personFullName(): String? =
        person?.let { Util.concat(it.firstName, " ", it.lastName) }

    /**
     * Only VALID, VALID_EXTENDED and VALID_NEXT_SEASON count; every other status is not valid.
     */
    fun isValid(): Boolean =
        status in listOf(CardStatus.VALID, CardStatus.VALID_EXTENDED, CardStatus.VALID_NEXT_SEASON)

    companion object {
        // Declared in the companion, so outside the class it needs the AlnoRio companion in scope
        // as receiver. Only compressedBitmap changes; every other field is kept.
        fun AlnoRio.copyWithBitmap(bitmap: Bitmap?): AlnoRio =
            copy(compressedBitmap = bitmap)
    }
}
