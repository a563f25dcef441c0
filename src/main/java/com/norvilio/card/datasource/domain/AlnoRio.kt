/*
 * Models one card and converts it to and from AlnoRioNavArg so it can pass through navigation,
 * with factories for placeholder and sample cards. The status travels as its statusString and is
 * turned back into an enum by CardStatus's mapToEnum. Person, age group and pending invite go
 * through their own nav-arg forms. compressedBitmap is not in the nav arg, so after toNavArg then
 * fromNavArg it is always null.
 */
package com.norvilio.card.datasource.domain

import android.graphics.Bitmap
import com.norvilio.core.entities.domain.Salutation
import com.norvilio.countrypicker.data.CountryData
import com.norvilio.navigation.navobjs.AlnoRioNavArg
import com.norvilio.navigation.navobjs.PendingCardInviteNavArg

data class AlnoRio(
    val id: Int,
    val cardNumber: Long,
    val order: Int,
    val status: CardStatus,
    val ticketName: String,
    val validFrom: String?,
    val validTo: String?,
    val person: Person?,
    val ageGroup: AgeGroup,
    val qrCode: String,
    val isRegistered: Boolean,
    val savings: Double,
    val visited: Int,
    val pendingInvite: PendingCardInvite?,
    val image: String? = null,
    val compressedBitmap: Bitmap? = null,
    val adultCardUpgradeAt: String? = null
) {
    /**
     * Null when there is no person; otherwise first and last name joined by one space, so "Ann"
     * and "Lee" give "Ann Lee", and an empty last name leaves a trailing space.
     */
    fun getFullName(): String? = person?.let {
        it.firstName + " " + it.lastName
    }

    /**
     * Recomputed on each read; true only for the three listed statuses, so UNDEFINED and every
     * other CardStatus count as invalid.
     */
    val isValid: Boolean
        get() = listOf(
            CardStatus.VALID, CardStatus.VALID_EXTENDED, CardStatus.VALID_NEXT_SEASON
        ).contains(status)

    fun toNavArg() = AlnoRioNavArg(
        id = id,
        cardNumber = cardNumber,
        order = order,
        status = status.statusString,
        ticketName = ticketName,
        validFrom = validFrom,
        validTo = validTo,
        person = person?.toNavArg(),
        ageGroup = ageGroup.toNavArg(),
        qrCode = qrCode,
        isRegistered = isRegistered,
        savings = savings,
        visited = visited,
        pendingInvite = pendingInvite?.let {
            // pendingInvite is a val, so inside let it is smart-cast to non-null and means the
            // same as it.
            PendingCardInviteNavArg(
                id = pendingInvite.id,
                email = pendingInvite.email
            )
        },
        image = image,
        adultCardUpgradeAt = adultCardUpgradeAt
    )

    companion object {
        // Placeholder card: UNDEFINED status makes isValid false and a null person makes
        // getFullName null, while isRegistered is still true.
        fun generateEmptyAlnoRio() = AlnoRio(
            id = 0, cardNumber = 0, order = 0, status = CardStatus.UNDEFINED, ticketName = "",
            validFrom = "", validTo = "", person = null, ageGroup = AgeGroup.ADULT, qrCode = "",
            isRegistered = true, savings = 0.0, visited = 0, pendingInvite = null
        )
        // Sample card with VALID status and a filled person, so isValid is true and getFullName
        // returns a name.
        fun generateTestAlnoRio() = AlnoRio(
            id = 0, cardNumber = 123412432344, order = 0, status = CardStatus.VALID, ticketName = "",
            validFrom = "", validTo = "",
            person = Person(
                gender = Salutation.MAN,
                firstName = "Max",
                lastName = "Mustermann",
                dateOfBirth = "01.01.2000",
                email = "max@mustermann.at",
                address = Address(
                    street = "Street",
                    streetNumber = "1",
                    streetNumberSuffix = "",
                    zip = "1010",
                    city = "Wien",
                    country = CountryData.Austria
                )
            ), ageGroup = AgeGroup.ADULT, qrCode = "",
            isRegistered = true, savings = 0.0, visited = 0, pendingInvite = null
        )

        // Inverse of toNavArg; CardStatus.run puts mapToEnum, declared in CardStatus's scope, in
        // reach for the status string.
        fun fromNavArg(arg: AlnoRioNavArg) = AlnoRio(
            id = arg.id,
            cardNumber = arg.cardNumber,
            order = arg.order,
            status = CardStatus.run { arg.status.mapToEnum() },
            ticketName = arg.ticketName,
            validFrom = arg.validFrom,
            validTo = arg.validTo,
            person = arg.person?.let { Person.fromNavArg(it) },
            ageGroup = AgeGroup.fromNavArg(arg.ageGroup),
            qrCode = arg.qrCode,
            isRegistered = arg.isRegistered,
            savings = arg.savings,
            visited = arg.visited,
            pendingInvite = arg.pendingInvite?.let {
                // Copies both fields in constructor order, id then email.
                PendingCardInvite(it.id, it.email)
            },
            image = arg.image,
            adultCardUpgradeAt = arg.adultCardUpgradeAt,
        )
    }
}
